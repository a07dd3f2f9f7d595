package ae.gov.belvatro.journeyflow.fragments;

/**
 * A component that sends on the code of a facial verification; false when it did not use it.
 */
public interface FVDataReceiver {
    boolean onFVDataReceived(String accessCode);
}
