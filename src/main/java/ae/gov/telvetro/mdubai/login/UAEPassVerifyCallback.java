package ae.gov.telvetro.mdubai.login;

/**
 * The result of checking that the UAE PASS user signing in is the signed-in customer: whether it
 * is, or the error that ended the check.
 */
public interface UAEPassVerifyCallback {

    void onVerify(boolean isSuccess, String errorMessage);
}
