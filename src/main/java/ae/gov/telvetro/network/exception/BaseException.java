package ae.gov.telvetro.network.exception;

import ae.lordenix.tracing.TraceConstants;

/**
 * An app error with a message for the user and a trace id that ties the logged trace to what the
 * user saw. Its handler logs it and shows it.
 */
public class BaseException extends Exception
{
    private String displayMessage;
    private String traceId = TraceConstants.getTraceId("DN");
    private boolean showErrorDialog = true;
    private final BaseExceptionHandler handler = new BaseExceptionHandler(this);

    public BaseException(Throwable cause)
    {
        this(cause, cause != null ? cause.getMessage() : null);
    }

    public BaseException(Throwable cause, String displayMessage)
    {
        super(cause != null ? cause.getMessage() : displayMessage, cause);
        this.displayMessage = displayMessage;
    }

    public BaseExceptionHandler getHandler()
    {
        return handler;
    }

    public String getDisplayMessage()
    {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage)
    {
        this.displayMessage = displayMessage;
    }

    public String getTraceId()
    {
        return traceId;
    }

    public void setTraceId(String traceId)
    {
        this.traceId = traceId;
    }

    public boolean isShowErrorDialog()
    {
        return showErrorDialog;
    }

    public void setShowErrorDialog(boolean showErrorDialog)
    {
        this.showErrorDialog = showErrorDialog;
    }
}
