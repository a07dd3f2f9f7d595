/*
 * Gson-mapped error body whose success flag, reason code and message all arrive as strings. The
 * two predicates parse the reason code and match it against ReasonCode to tell an authorization
 * failure (code 3) from a signature failure (code 2).
 */
package ae.gov.telvetro.mdubai.appbase.client.models;

import ae.gov.telvetro.utils.Utils;

import com.google.gson.annotations.SerializedName;

public class ErrorModel {

    @SerializedName ("success")
    protected String mSuccess;

    @SerializedName ("ReasonCode")
    protected String mReasonCode;

    @SerializedName ("message")
    protected String mMessage;

    public String getSuccess () {
        return mSuccess;
    }

    public void setSuccess (String pSuccess) {
        this.mSuccess = pSuccess;
    }

    public String getReasonCode () {
        return mReasonCode;
    }

    public void setReasonCode (String pReasonCode) {
        this.mReasonCode = pReasonCode;
    }

    public String getMessage () {
        return mMessage;
    }

    public void setMessage (String pMessage) {
        this.mMessage = pMessage;
    }

    /**
     * Returns false when Utils.isEmpty judges the code empty, and false for an unknown number such
     * as "5", which maps to null. A non-numeric code makes Integer.parseInt throw
     * NumberFormatException.
     */
    public boolean isAuthorizationError(){
        return !Utils.isEmpty(getReasonCode()) && ReasonCode.getReasonCode(Integer.parseInt(getReasonCode())) == ReasonCode.AUTHORIZATION_FAILED;
    }

    /**
     * Works the same way as isAuthorizationError, but matches code 2.
     */
    public boolean isSignatureError(){
        return !Utils.isEmpty(getReasonCode()) && ReasonCode.getReasonCode(Integer.parseInt(getReasonCode())) == ReasonCode.VERIFY_SIGNATURE_FAILED;
    }

    /**
     * Each constant carries the numeric reason code the server sends.
     */
    public enum ReasonCode
    {
        AUTHORIZATION_FAILED(3),VERIFY_SIGNATURE_FAILED(2);

        private final int value;

        private ReasonCode(final int newValue) {
            value = newValue;
        }

        public int getValue() { return value; }

        /**
         * Scans the constants in a linear search and returns null for a code that none of them
         * carries.
         */
        public static ReasonCode getReasonCode(int code) {
            for (ReasonCode reasonCode : values()) {
                if (code == reasonCode.value) {
                    return reasonCode;
                }
            }
            return null;
        }
    }

}
