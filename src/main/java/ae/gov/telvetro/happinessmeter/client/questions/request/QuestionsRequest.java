package ae.gov.telvetro.happinessmeter.client.questions.request;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for the survey questions that a service provider set for one application and channel.
 */
public class QuestionsRequest {

	@SerializedName("serviceProviderCode")
	private String serviceProviderCode;

	@SerializedName("applicationName")
	private String applicationName;

	@SerializedName("serviceChannel")
	private String serviceChannel;

	public void setServiceProviderCode(String serviceProviderCode) {
		this.serviceProviderCode = serviceProviderCode;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public void setServiceChannel(String serviceChannel) {
		this.serviceChannel = serviceChannel;
	}
}
