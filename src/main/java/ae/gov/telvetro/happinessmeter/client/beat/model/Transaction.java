package ae.gov.telvetro.happinessmeter.client.beat.model;

import com.google.gson.annotations.SerializedName;

/**
 * The transaction part of a beat, for a rating given on a completed transaction: its id and the
 * service it belonged to.
 */
public class Transaction {

	@SerializedName("transactionID")
	private String transactionID;

	@SerializedName("serviceCode")
	private String serviceCode;

	// CONSTRUCTOR
	public Transaction(String transactionID, String serviceCode) {
		super();
		this.transactionID = transactionID;
		this.serviceCode = serviceCode;
	}
}
