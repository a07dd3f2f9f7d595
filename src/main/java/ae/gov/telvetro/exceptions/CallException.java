package ae.gov.telvetro.exceptions;

/**
 * The failure of one call queued in a DSGLoadingManager.
 */
public class CallException extends Exception {

    public CallException(String message) {
        super(message);
    }

    public CallException(Throwable cause) {
        super(cause);
    }
}
