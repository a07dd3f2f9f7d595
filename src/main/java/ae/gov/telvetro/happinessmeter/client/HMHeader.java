package ae.gov.telvetro.happinessmeter.client;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Header of a happiness meter request and of its answer: the service provider and the UTC time the
 * request was made at.
 */
public class HMHeader implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("serviceProvider")
	private String serviceProvider;

	@SerializedName("timeStamp")
	private String timeStamp;

	public void setServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
}
