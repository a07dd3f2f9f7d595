package ae.gov.telvetro.happinessmeter.client.beat.model;

import com.google.gson.annotations.SerializedName;

/**
 * The application part of a beat: which app (and service) is rated, where it is published, its
 * version and the rating given (a HAPPINESS_MODE value).
 */
public class Application {

	@SerializedName("applicationID")
	private String applicationID;

	@SerializedName("type")
	private String type = "SMARTAPP";

	@SerializedName("platform")
	private String platform = "ANDROID";

	@SerializedName("url")
	private String url;

	@SerializedName("version")
	private String version;

	@SerializedName("rating")
	private int rating;

	// CONSTRUCTOR
	public Application(String applicationID, String url, int rating) {
		super();
		this.applicationID = applicationID;
		this.url = url;
		this.rating = rating;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
