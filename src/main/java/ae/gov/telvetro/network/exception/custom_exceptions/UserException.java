package ae.gov.telvetro.network.exception.custom_exceptions;

import ae.gov.telvetro.network.exception.BaseException;

/**
 * A failure the server reports about the user's own request or account.
 */
public class UserException extends BaseException
{
    public UserException(Throwable cause)
    {
        super(cause);
    }

    public UserException(Throwable cause, String displayMessage)
    {
        super(cause, displayMessage);
    }
}
