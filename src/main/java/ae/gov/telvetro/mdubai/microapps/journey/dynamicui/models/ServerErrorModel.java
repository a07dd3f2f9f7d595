/*
 * Holds the error body that Gson reads from a server response and sorts it into one ErrorType.
 * getErrorType runs its checks in a fixed order and returns the first match, so a body that fits
 * several cases gets the earlier one. The text checks read both the error field declared here and
 * the message inherited from ErrorModel.
 */
package ae.gov.telvetro.mdubai.microapps.journey.dynamicui.models;

import ae.gov.telvetro.mdubai.appbase.client.models.ErrorModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerErrorModel extends ErrorModel implements Serializable {

    /**
     * Either the JSON key "error" or "Error" fills this field, so both spellings feed the same
     * text checks below.
     */
    @SerializedName(value = "error", alternate = {"Error"})
    private String mError;
    @SerializedName("code")
    private int code;
    @SerializedName("timestamp")
    private String mTimestamp;
    @SerializedName("path")
    private String mPath;
    @SerializedName("status")
    private int mStatus;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(String timestamp) {
        this.mTimestamp = timestamp;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public String getError() {
        return mError;
    }

    public void setError(String error) {
        mError = error;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    /**
     * Order decides the result: an error of "Unauthorized" with a message containing "user is not
     * verified" yields USER_NOT_VERIFIED, because that check runs before the user-token one. A
     * body that matches nothing yields DEFAULT.
     */
    public ErrorType getErrorType() {

        if (isAuthorizationError()) {
            return ErrorType.AUTHORIZATION_TOKEN_EXPIRED;
        } else if (isTokenNotProvided()) {
            return ErrorType.AUTHORIZATION_TOKEN_NOT_PROVIDED;
        } else if (isUAEPassUserNotVerifiedError()) {
            return ErrorType.USER_NOT_VERIFIED;
        } else if (isUserTokenMissing()) {
            return ErrorType.USER_TOKEN_MISSING;
        } else if (isUserInfoMissing()) {
            return ErrorType.USER_INFO_MISSING;
        } else {
            return ErrorType.DEFAULT;
        }
    }

    private boolean isTokenExpired() {
        return getError().contains("Invalid credentials. OAuth validation failed");
    }

    private boolean isTokenNotProvided() {
        return getError() != null && getError().contains("Invalid credentials. Not a valid OAuth Request");
    }

    /**
     * Needs a non-null error even when only the message matches, so a null error with the message
     * "user info not found" fails here and, failing the next check too, ends in DEFAULT.
     */
    private boolean isUserTokenMissing() {

        return getError() != null && (getError().contains("Unauthorized")
                || (getMessage() !=null && (getMessage().contains("unable to to load user info")
                || getMessage().contains("user info not found"))));
    }

    private boolean isUserInfoMissing() {

        return getError() != null && (getError().contains("missing required user info"));
    }

    private boolean isUAEPassUserNotVerifiedError() {

        return getMessage() != null && (getMessage() != null && getMessage().contains("user is not verified"));
    }

    public enum ErrorType {
        AUTHORIZATION_TOKEN_EXPIRED,
        AUTHORIZATION_TOKEN_NOT_PROVIDED,
        USER_TOKEN_MISSING,
        USER_INFO_MISSING,
        USER_NOT_VERIFIED,
        DEFAULT
    }
}
