package ae.gov.telvetro.mdubai.customviews.happiness.model;

import ae.gov.telvetro.happinessmeter.client.HAPPINESS_MODE;
import ae.gov.telvetro.happinessmeter.client.questions.model.QuestionAnswer;

import java.util.List;

/**
 * One happiness vote as the meter collects it: the rating, the rated service (none for the app
 * itself), the answered questions, the comment in the user's language and a mobile number.
 */
public class HappinessBO {
    private HAPPINESS_MODE rating;
    private String serviceName;
    private String remarksEN;
    private String remarksAR;
    private String mobileNo;
    private List<QuestionAnswer> questionAnswers;

    public HAPPINESS_MODE getRating() {
        return rating;
    }

    public void setRating(HAPPINESS_MODE rating) {
        this.rating = rating;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getRemarksEN() {
        return remarksEN;
    }

    public void setRemarksEN(String remarksEN) {
        this.remarksEN = remarksEN;
    }

    public String getRemarksAR() {
        return remarksAR;
    }

    public void setRemarksAR(String remarksAR) {
        this.remarksAR = remarksAR;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public List<QuestionAnswer> getQuestionAnswers() {
        return questionAnswers;
    }

    public void setQuestionAnswers(List<QuestionAnswer> questionAnswers) {
        this.questionAnswers = questionAnswers;
    }
}
