package ae.gov.belvatro.journeyflow.fragments;

/**
 * Receives the outcome of a facial verification: the access code, or an error.
 */
public interface FVCallback {
    void onAccessCode(String accessCode, String errorType, String error);
}
