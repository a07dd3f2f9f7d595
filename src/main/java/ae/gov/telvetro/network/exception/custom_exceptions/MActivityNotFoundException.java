package ae.gov.telvetro.network.exception.custom_exceptions;

import ae.gov.telvetro.network.exception.BaseException;

/**
 * No installed app could open the intent the user asked for.
 */
public class MActivityNotFoundException extends BaseException
{
    public MActivityNotFoundException(Throwable cause)
    {
        super(cause);
    }

    public MActivityNotFoundException(Throwable cause, String displayMessage)
    {
        super(cause, displayMessage);
    }
}
