/*
 * Confirmation block of a beat response, filled by Gson from the named JSON fields; BeatAPIClient
 * compares statusCode case-insensitively with "0" to decide whether to replay stored beats.
 */
package ae.gov.telvetro.happinessmeter.client.beat.response;

import com.google.gson.annotations.SerializedName;

public class BeatConfirmation {
	@SerializedName("transactionID")
	private String transactionID;
	
	@SerializedName("applicationID")
	private String applicationID;
	
	@SerializedName("serviceDeskPointID")
	private String serviceDeskPointID;
	
	/**
	 * Kept as a string; Gson leaves it null when the key is absent.
	 */
	@SerializedName("statusCode")
	private String statusCode;
	
	@SerializedName("statusDescription")
	private String statusDescription;

	public String getTransactionID() {
		return transactionID;
	}

	public String getApplicationID() {
		return applicationID;
	}

	public String getServiceDeskPointID() {
		return serviceDeskPointID;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public String getStatusDescription() {
		return statusDescription;
	}
}
