/*
 * Gson model of the renew call's reply, holding the opened transaction id or a DED error object;
 * success is judged from the error alone.
 */
package ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response;

import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.business.RenewTradeLicenseLogicLayer;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the renew call's reply: the transaction opened for the renewal, or the error.
 */
public class RenewTradeLicenseResponse implements RenewTradeLicenseResponseInterface {

    @SerializedName("transactionID")
    private String mTransactionID;
    @SerializedName("error")
    private ErrorResponse mError;

    public String getTransactionID() {
        return mTransactionID;
    }

    @Override
    public String getErrorMessage() {
        // With no error object there is no message, so this returns null.
        return mError == null ? null : mError.getErrorMessage();
    }

    @Override
    public ErrorInterface getError() {
        return mError;
    }

    @Override
    public boolean isSuccessful() {
        // The logic layer's rule decides success from the error object, which may be null.
        return RenewTradeLicenseLogicLayer.isResponseSuccessful(mError);
    }
}
