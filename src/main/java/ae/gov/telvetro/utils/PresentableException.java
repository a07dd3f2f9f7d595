package ae.gov.telvetro.utils;

/**
 * A failure whose message is written for the user, so that it can be shown as it is.
 */
public class PresentableException extends Exception {

    public PresentableException(String message) {
        super(message);
    }
}
