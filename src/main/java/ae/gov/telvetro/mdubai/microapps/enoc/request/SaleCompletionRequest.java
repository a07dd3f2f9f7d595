package ae.gov.telvetro.mdubai.microapps.enoc.request;

/**
 * Ends the sale of a session, approved or rejected, from the device that paid (the customer's
 * mobile number).
 */
public class SaleCompletionRequest {

    public enum AuthCode {
        APPROVED, REJECTED
    }

    private String sessionID;
    private AuthCode authCode;
    private String paymentDeviceID;

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setAuthCode(AuthCode authCode) {
        this.authCode = authCode;
    }

    public void setPaymentDeviceID(String paymentDeviceID) {
        this.paymentDeviceID = paymentDeviceID;
    }
}
