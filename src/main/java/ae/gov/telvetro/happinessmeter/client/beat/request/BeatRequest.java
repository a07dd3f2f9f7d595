/*
 * Body of a beat submission, turned into JSON by Gson with the annotated field names. The
 * constructor gives it an empty User, and BeatAPIClient sets the header through setHeader(String)
 * just before sending. toJson produces both the posted body and the text stored for offline
 * replay, and stored arrays are parsed back into BeatRequest, so renaming a field breaks beats
 * already saved.
 */
package ae.gov.telvetro.happinessmeter.client.beat.request;

import ae.gov.telvetro.happinessmeter.client.HMHeader;
import ae.gov.telvetro.happinessmeter.client.beat.model.Application;
import ae.gov.telvetro.happinessmeter.client.beat.model.ServiceDeskPoint;
import ae.gov.telvetro.happinessmeter.client.beat.model.Transaction;
import ae.gov.telvetro.happinessmeter.client.beat.model.User;
import ae.gov.telvetro.happinessmeter.client.questions.model.QuestionAnswer;
import ae.gov.telvetro.happinessmeter.utils.Utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeatRequest {

	@SerializedName("header")
	private HMHeader header;

	@SerializedName("user")
	private User user;

	@SerializedName("application")
	private Application application;

	@SerializedName("serviceDeskPoint")
	private ServiceDeskPoint serviceDeskPoint;

	@SerializedName("transaction")
	private Transaction transaction;

	/**
	 * The JSON key "beatQuestion" differs from the field name.
	 */
	@SerializedName("beatQuestion")
	private List<QuestionAnswer> questionAnswers;

	/**
	 * Gson's default settings skip null fields, so these four keys appear only after a setter
	 * gives them a value.
	 */
	@SerializedName("mobileNo")
	private String mobileNo = null;

	@SerializedName("remarksEn")
	private String remarksEn = null;

	@SerializedName("remarksAr")
	private String remarksAr = null;

	@SerializedName("version")
	private String version = null;

	/**
	 * Ensures user is never null on a newly constructed request.
	 */
	public BeatRequest() {
		super();
		this.setUser(new User());
	}

	public HMHeader getHeader() {
		return header;
	}

	/**
	 * Throws IllegalArgumentException on an empty provider; otherwise replaces any existing header
	 * with a new one stamped with the current UTC time.
	 */
	public void setHeader(String serviceProvider) {
		if (Utils.isEmpty(serviceProvider)) {
			throw new IllegalArgumentException("Beat Request Header serviceProvider field Can not be null or empty");
		}

		String timeStamp = Utils.getUTCDate();
		HMHeader newHeader = new HMHeader();
		newHeader.setServiceProvider(serviceProvider);
		newHeader.setTimeStamp(timeStamp);

		this.header = newHeader;
	}

	/**
	 * Takes the header as given, with no validation and no new timestamp.
	 */
	public void setHeader(HMHeader header) {
		this.header = header;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Application getApplication() {
		return application;
	}

	public void setApplication(Application application) {
		this.application = application;
	}

	public ServiceDeskPoint getServiceDeskPoint() {
		return serviceDeskPoint;
	}

	public void setServiceDeskPoint(ServiceDeskPoint serviceDeskPoint) {
		this.serviceDeskPoint = serviceDeskPoint;
	}

	public Transaction getTransaction() {
		return transaction;
	}

	public void setTransaction(Transaction transaction) {
		this.transaction = transaction;
	}

	public List<QuestionAnswer> getQuestionAnswers() {
		return questionAnswers;
	}

	public void setQuestionAnswers(List<QuestionAnswer> questionAnswers) {
		this.questionAnswers = questionAnswers;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getRemarksEn() {
		return remarksEn;
	}

	public void setRemarksEn(String remarksEn) {
		this.remarksEn = remarksEn;
	}

	public String getRemarksAr() {
		return remarksAr;
	}

	public void setRemarksAr(String remarksAr) {
		this.remarksAr = remarksAr;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Uses default Gson settings, so null fields are left out of the output.
	 */
	public String toJson() {
		Gson gson = new GsonBuilder().create();
		return gson.toJson(this);
	}
}
