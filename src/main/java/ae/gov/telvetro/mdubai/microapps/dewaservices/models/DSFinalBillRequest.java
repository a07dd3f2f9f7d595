/*
 * Builds the JSON body for a final-bill request, which Gson serializes as Request, then
 * GetFinalBillDetails, then a flat set of string fields. Creating GetFinalBillDetailsBean presets
 * the user type, app identifier, app version, device OS version and language. A caller then only
 * sets the account, contact, refund and attachment fields before wrapping the bean in
 * FinalBillRequestBean and DSFinalBillRequest. Fields left unset stay null, and by default Gson
 * leaves null fields out of its output.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.models;

import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class DSFinalBillRequest {

    /**
     * Serialized under the key Request; the qualified type name refers to the same nested
     * FinalBillRequestBean class.
     */
    @SerializedName("Request")
    private DSFinalBillRequest.FinalBillRequestBean mRequest;

    public FinalBillRequestBean getRequest() {
        return mRequest;
    }

    public void setRequest(FinalBillRequestBean request) {
        mRequest = request;
    }

    /**
     * Sole wrapper level between Request and the payload, serialized under GetFinalBillDetails.
     */
    public static class FinalBillRequestBean {

        @SerializedName("GetFinalBillDetails")
        private GetFinalBillDetailsBean mGetFinalBillDetails;

        public GetFinalBillDetailsBean getGetFinalBillDetails() {
            return mGetFinalBillDetails;
        }

        public void setGetFinalBillDetails(GetFinalBillDetailsBean getFinalBillDetails) {
            mGetFinalBillDetails = getFinalBillDetails;
        }

        /**
         * Flat request payload in which every value is a String, including the date and attachment
         * fields, so the caller must format those values before calling the setters.
         */
        public static class GetFinalBillDetailsBean {

            @SerializedName("username")
            private String mUsername;
            @SerializedName("usertype")
            private String mUsertype;
            @SerializedName("sessionid")
            private String mSessionid;
            @SerializedName("appversion")
            private String mAppversion;
            @SerializedName("appidentifier")
            private String mAppidentifier;
            @SerializedName("mobileosversion")
            private String mMobileosversion;
            @SerializedName("lang")
            private String mLang;
            @SerializedName("premisenumber")
            private String mPremisenumber;
            @SerializedName("contractaccountnumber")
            private String mContractaccountnumber;
            @SerializedName("businesspartnernumber")
            private String mBusinesspartnernumber;
            @SerializedName("mobilenumber")
            private String mMobilenumber;
            @SerializedName("disconnectiondate")
            private String mDisconnectiondate;
            @SerializedName("remarks")
            private String mRemarks;
            @SerializedName("ibannumber")
            private String mIbannumber;
            @SerializedName("ibanrefund")
            private String mIbanrefund;
            @SerializedName("refundmode")
            private String mRefundmode;
            @SerializedName("attachment")
            private String mAttachment;
            @SerializedName("attachmenttype")
            private String mAttachmenttype;

            /**
             * Presets the values shared by every request so callers need not repeat them; a later
             * setter call overrides any of them.
             */
            public GetFinalBillDetailsBean() {

                this.setUsertype("MYID");

                // Build.VERSION.RELEASE is the Android version string of the device running the
                // app, read once when the bean is created.
                String osVersion = Build.VERSION.RELEASE;
                this.setAppidentifier("com.ixdemex.mdubai");
                this.setAppversion("12.4");
                this.setMobileosversion(osVersion);
                // The language follows the app locale at construction time: AR when
                // LocalizationUtility reports Arabic, EN for any other locale. A locale change
                // afterwards does not update a bean that already exists.
                if (LocalizationUtility.isArabic()) {
                    this.setLang("AR");
                } else {
                    this.setLang("EN");
                }

            }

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

            public String getAppversion() {
                return mAppversion;
            }

            public void setAppversion(String appversion) {
                mAppversion = appversion;
            }

            public String getAppidentifier() {
                return mAppidentifier;
            }

            public void setAppidentifier(String appidentifier) {
                mAppidentifier = appidentifier;
            }

            public String getMobileosversion() {
                return mMobileosversion;
            }

            public void setMobileosversion(String mobileosversion) {
                mMobileosversion = mobileosversion;
            }

            public String getLang() {
                return mLang;
            }

            public void setLang(String lang) {
                mLang = lang;
            }

            public String getPremisenumber() {
                return mPremisenumber;
            }

            public void setPremisenumber(String premisenumber) {
                mPremisenumber = premisenumber;
            }

            public String getContractaccountnumber() {
                return mContractaccountnumber;
            }

            public void setContractaccountnumber(String contractaccountnumber) {
                mContractaccountnumber = contractaccountnumber;
            }

            public String getBusinesspartnernumber() {
                return mBusinesspartnernumber;
            }

            public void setBusinesspartnernumber(String businesspartnernumber) {
                mBusinesspartnernumber = businesspartnernumber;
            }

            public String getMobilenumber() {
                return mMobilenumber;
            }

            public void setMobilenumber(String mobilenumber) {
                mMobilenumber = mobilenumber;
            }

            public String getDisconnectiondate() {
                return mDisconnectiondate;
            }

            public void setDisconnectiondate(String disconnectiondate) {
                mDisconnectiondate = disconnectiondate;
            }

            public String getRemarks() {
                return mRemarks;
            }

            public void setRemarks(String remarks) {
                mRemarks = remarks;
            }

            public String getIbannumber() {
                return mIbannumber;
            }

            public void setIbannumber(String ibannumber) {
                mIbannumber = ibannumber;
            }

            public String getIbanrefund() {
                return mIbanrefund;
            }

            public void setIbanrefund(String ibanrefund) {
                mIbanrefund = ibanrefund;
            }

            public String getRefundmode() {
                return mRefundmode;
            }

            public void setRefundmode(String refundmode) {
                mRefundmode = refundmode;
            }

            public String getAttachment() {
                return mAttachment;
            }

            public void setAttachment(String attachment) {
                mAttachment = attachment;
            }

            public String getAttachmenttype() {
                return mAttachmenttype;
            }

            public void setAttachmenttype(String attachmenttype) {
                mAttachmenttype = attachmenttype;
            }
        }
    }
}
