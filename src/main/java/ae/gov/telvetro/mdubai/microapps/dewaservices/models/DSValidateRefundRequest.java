/*
 * Builds the JSON body for a refund validation call, nested as
 * {"Request":{"GetValidateRefund":{...}}} through Gson's @SerializedName keys. The inner
 * GetValidateRefundBean sets the same fixed client fields in its constructor as the clearance
 * certificate payload does. A caller therefore only adds the user name, session id and contract
 * account list, wraps the bean in ValidateRequestBean and passes that to setRequest.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.models;

import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class DSValidateRefundRequest {

    @SerializedName("Request")
    private ValidateRequestBean mRequest;

    public ValidateRequestBean getRequest() {
        return mRequest;
    }

    public void setRequest(ValidateRequestBean request) {
        mRequest = request;
    }

    /**
     * This middle layer only places the payload under the "GetValidateRefund" key, and it can be
     * created without an outer instance.
     */
    public static class ValidateRequestBean {

        @SerializedName("GetValidateRefund")
        private GetValidateRefundBean mGetValidateRefund;

        public GetValidateRefundBean getGetValidateRefund() {
            return mGetValidateRefund;
        }

        public void setGetValidateRefund(GetValidateRefundBean getValidateRefund) {
            mGetValidateRefund = getValidateRefund;
        }

        public static class GetValidateRefundBean {

            @SerializedName("username")
            private String mUsername;
            @SerializedName("usertype")
            private String mUsertype;
            @SerializedName("sessionid")
            private String mSessionid;
            /**
             * The contract account list travels as a single String and not as a JSON array. A
             * caller with several accounts must combine them into one string before setting it.
             */
            @SerializedName("contractaccountlist")
            private String mContractaccountlist;
            @SerializedName("mobileosversion")
            private String mMobileosversion;
            @SerializedName("appidentifier")
            private String mAppidentifier;
            @SerializedName("appversion")
            private String mAppversion;
            @SerializedName("lang")
            private String mLang;


            /**
             * Applies the same defaults as the clearance certificate payload: a fixed user type,
             * app identifier and app version, the device's Android release as mobileosversion, and
             * "AR" or "EN" from LocalizationUtility.isArabic(). The two constructors repeat these
             * values separately, so changing one leaves the other unchanged.
             */
            public GetValidateRefundBean(){

                this.setUsertype("MYID");
                String versionName = Build.VERSION.RELEASE;
                this.setAppidentifier("com.ixdemex.mdubai");
                this.setAppversion("12.4");
                this.setMobileosversion(versionName);
                if (LocalizationUtility.isArabic()) {
                    this.setLang("AR");
                } else {
                    this.setLang("EN");
                }
            }
            /**
             * The accessors below are plain pass-throughs with no checks. Under Gson's default
             * settings, a field set to null has its key dropped from the JSON.
             */
            public String getUsername() {
                return mUsername;
            }

            public void setUsername(String username) {
                mUsername = username;
            }

            public String getUsertype() {
                return mUsertype;
            }

            public void setUsertype(String usertype) {
                mUsertype = usertype;
            }

            public String getSessionid() {
                return mSessionid;
            }

            public void setSessionid(String sessionid) {
                mSessionid = sessionid;
            }

            public String getContractaccountlist() {
                return mContractaccountlist;
            }

            public void setContractaccountlist(String contractaccountlist) {
                mContractaccountlist = contractaccountlist;
            }

            public String getMobileosversion() {
                return mMobileosversion;
            }

            public void setMobileosversion(String mobileosversion) {
                mMobileosversion = mobileosversion;
            }

            public String getAppidentifier() {
                return mAppidentifier;
            }

            public void setAppidentifier(String appidentifier) {
                mAppidentifier = appidentifier;
            }

            public String getAppversion() {
                return mAppversion;
            }

            public void setAppversion(String appversion) {
                mAppversion = appversion;
            }

            public String getLang() {
                return mLang;
            }

            public void setLang(String lang) {
                mLang = lang;
            }
        }
    }
}
