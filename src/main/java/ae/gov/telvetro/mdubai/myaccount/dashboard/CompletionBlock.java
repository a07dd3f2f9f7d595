package ae.gov.telvetro.mdubai.myaccount.dashboard;

/**
 * Told once when a dashboard load ends: with its result and a null error, or with an error (and
 * usually a null result).
 */
public interface CompletionBlock {

    void onCompletion(Object object, Error error);
}
