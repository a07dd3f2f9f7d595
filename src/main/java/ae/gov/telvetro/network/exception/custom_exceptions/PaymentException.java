package ae.gov.telvetro.network.exception.custom_exceptions;

import ae.gov.telvetro.network.exception.BaseException;

/**
 * A payment that failed; the payment status code, when known, is handed back to the caller.
 */
public class PaymentException extends BaseException
{
    private String paymentStatusCode;

    public PaymentException(Throwable cause, String displayMessage)
    {
        super(cause, displayMessage);
    }

    public String getPaymentStatusCode()
    {
        return paymentStatusCode;
    }

    public void setPaymentStatusCode(String paymentStatusCode)
    {
        this.paymentStatusCode = paymentStatusCode;
    }
}
