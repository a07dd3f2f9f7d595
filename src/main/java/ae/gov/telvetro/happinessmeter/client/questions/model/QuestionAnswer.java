package ae.gov.telvetro.happinessmeter.client.questions.model;

import ae.gov.telvetro.happinessmeter.client.HAPPINESS_MODE;

import com.google.gson.annotations.SerializedName;

/**
 * One answered survey question of a beat: the question id and the face chosen for it, sent as its
 * HAPPINESS_MODE value.
 */
public class QuestionAnswer {

	@SerializedName("questionID")
	private String questionID;

	@SerializedName("answer")
	private int answer;

	public void setQuestionID(String questionID) {
		this.questionID = questionID;
	}

	public void setHappinessMode(HAPPINESS_MODE mode) {
		this.answer = mode.getValue();
	}
}
