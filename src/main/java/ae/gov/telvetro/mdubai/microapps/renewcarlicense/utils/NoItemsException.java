package ae.gov.telvetro.mdubai.microapps.renewcarlicense.utils;

/**
 * Thrown when a reply holds none of the items asked for (no centre, no delivery date).
 */
public class NoItemsException extends Exception {
    public NoItemsException(String message) {
        super(message);
    }
}
