package ae.gov.telvetro.happinessmeter.client.beat.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user part of a beat. Every field is optional: an anonymous beat carries an empty user, and
 * unset fields are left out of the JSON.
 */
public class User {

	@SerializedName("source")
	private String source;

	@SerializedName("username")
	private String userName;

	@SerializedName("email")
	private String email;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("emiratesID")
	private String emiratesID;

	public void setSource(String source) {
		this.source = source;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setEmiratesID(String emiratesID) {
		this.emiratesID = emiratesID;
	}
}
