package ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the "error" object of DED's replies: a code and its message.
 */
public class ErrorResponse implements ErrorInterface {

    @SerializedName("errorCode")
    private String mErrorCode;
    @SerializedName("errorMessage")
    private String mErrorMessage;

    public String getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getErrorMessage() {
        return mErrorMessage;
    }

    @Override
    public String toString() {
        return String.valueOf(mErrorCode);
    }
}
