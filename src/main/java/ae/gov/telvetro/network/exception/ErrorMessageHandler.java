package ae.gov.telvetro.network.exception;

/**
 * Gives the text shown for an error in place of the default one.
 */
public interface ErrorMessageHandler
{
    String getDisplayMessage();
}
