package ae.gov.telvetro.network.exception.custom_exceptions;

import ae.gov.telvetro.network.exception.BaseException;

/**
 * A failure reported by a government entity's service.
 */
public class EntityException extends BaseException
{
    public EntityException(Throwable cause)
    {
        super(cause);
    }

    public EntityException(Throwable cause, String displayMessage)
    {
        super(cause, displayMessage);
    }
}
