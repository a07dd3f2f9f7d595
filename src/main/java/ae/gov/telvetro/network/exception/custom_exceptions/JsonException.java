package ae.gov.telvetro.network.exception.custom_exceptions;

import ae.gov.telvetro.network.exception.BaseException;

/**
 * A body or screen definition that could not be parsed.
 */
public class JsonException extends BaseException
{
    public JsonException(Throwable cause)
    {
        super(cause);
    }

    public JsonException(Throwable cause, String displayMessage)
    {
        super(cause, displayMessage);
    }
}
