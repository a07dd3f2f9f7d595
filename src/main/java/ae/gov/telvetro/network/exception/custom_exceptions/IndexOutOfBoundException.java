package ae.gov.telvetro.network.exception.custom_exceptions;

import ae.gov.telvetro.network.exception.BaseException;

/**
 * A list position that the data does not have.
 */
public class IndexOutOfBoundException extends BaseException
{
    public IndexOutOfBoundException(Throwable cause)
    {
        super(cause);
    }

    public IndexOutOfBoundException(Throwable cause, String displayMessage)
    {
        super(cause, displayMessage);
    }
}
