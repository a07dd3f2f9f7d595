package ae.gov.telvetro.happinessmeter.client.questions.response;

import ae.gov.telvetro.happinessmeter.client.HMJsonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One survey question, with its text in English and Arabic. The service answers an array of them.
 */
public class QuestionResponse implements HMJsonResponse {

	private static final long serialVersionUID = 1L;

	@SerializedName("questionID")
	private String questionId;

	@SerializedName("questionEN")
	private String questionEN;

	@SerializedName("questionAR")
	private String questionAR;

	public String getQuestionId() {
		return questionId;
	}

	public String getQuestionEN() {
		return questionEN;
	}

	public String getQuestionAR() {
		return questionAR;
	}
}
