package ae.gov.telvetro.business;

/**
 * The error body that a service sends with a failure: its code and the message shown to the user.
 */
public class CustomError {

    private String errorCode;
    private String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
