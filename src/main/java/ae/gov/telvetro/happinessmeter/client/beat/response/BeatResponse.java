/*
 * Typed beat response: BeatAPIClient passes this class to postJsonResponse and casts the result
 * back to read the confirmation status.
 */
package ae.gov.telvetro.happinessmeter.client.beat.response;

import ae.gov.telvetro.happinessmeter.client.HMHeader;
import ae.gov.telvetro.happinessmeter.client.HMJsonResponse;

import com.google.gson.annotations.SerializedName;

public class BeatResponse implements HMJsonResponse {

	private static final long serialVersionUID = 1L;

	@SerializedName("header")
	private HMHeader header;
	
	@SerializedName("confirmation")
	private BeatConfirmation confirmation;


	public HMHeader getHeader() {
		return header;
	}

    public BeatConfirmation getConfirmation() {
        return confirmation;
    }
}
