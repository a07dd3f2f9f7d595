package ae.gov.telvetro.network.exception.custom_exceptions;

import ae.gov.telvetro.network.exception.BaseException;

/**
 * An unexpected failure, such as a response that could not be read.
 */
public class MGenericException extends BaseException
{
    public MGenericException(Throwable cause)
    {
        super(cause);
    }

    public MGenericException(Throwable cause, String displayMessage)
    {
        super(cause, displayMessage);
    }
}
