package ae.belvatro.libraryuaepass;

/**
 * The result of a UAE PASS sign-in: the access code, or the error that ended it.
 */
public interface UAEPassAccessCodeCallback {

    void getAccessCode(String accessToken, String state, String error);
}
