/*
 * Builds the JSON body for a clearance certificate submission, nested as
 * {"Request":{"SetClearanceCertificate":{...}}} through Gson's @SerializedName keys. A caller
 * creates a SetClearanceCertificateBean, whose constructor already fills the user type, app
 * identifier, app version, OS version and language. The caller then sets the applicant, contract
 * and attachment fields, wraps the bean in a SetClearanceCertificateRequestBean and passes that to
 * setRequest. All values are plain strings, and no accessor checks or changes what it is given, so
 * any validation has to happen before the object is built.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.models;

import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class DSSetClearanceCertificateRequest {

    /**
     * Top-level JSON key. The whole body sits under "Request", so the wire shape depends on this
     * annotation and not on the Java field name.
     */
    @SerializedName("Request")
    private SetClearanceCertificateRequestBean mRequest;

    public SetClearanceCertificateRequestBean getRequest() {
        return mRequest;
    }

    /**
     * Until this is called, mRequest is null. With Gson's default settings the outer object then
     * serializes as an empty {} body.
     */
    public void setRequest(SetClearanceCertificateRequestBean request) {
        mRequest = request;
    }

    /**
     * This middle layer only places the payload under the "SetClearanceCertificate" key. It is a
     * static nested class, so it can be created without an instance of the outer request.
     */
    public static class SetClearanceCertificateRequestBean {

        @SerializedName("SetClearanceCertificate")
        private SetClearanceCertificateBean mSetClearanceCertificate;

        public SetClearanceCertificateBean getSetClearanceCertificate() {
            return mSetClearanceCertificate;
        }

        public void setSetClearanceCertificate(SetClearanceCertificateBean setClearanceCertificate) {
            mSetClearanceCertificate = setClearanceCertificate;
        }

        /**
         * Flat payload of the submission. Every field is a String, so values such as the contract
         * account or mobile number keep their exact text, including any leading zeros.
         */
        public static class SetClearanceCertificateBean {

            @SerializedName("lastname")
            private String mLastname;
            @SerializedName("middlename")
            private String mMiddlename;
            @SerializedName("city")
            private String mCity;
            @SerializedName("firstname")
            private String mFirstname;
            @SerializedName("purpose")
            private String mPurpose;
            @SerializedName("remarks")
            private String mRemarks;
            @SerializedName("contractaccountnumber")
            private String mContractaccountnumber;
            /**
             * There are four numbered attachment slots, each paired with an attachmentname key of
             * the same number. A slot the caller never sets stays null.
             */
            @SerializedName("attachment1")
            private String mAttachment1;
            @SerializedName("attachmentname1")
            private String mAttachmentname1;
            @SerializedName("emailid")
            private String mEmailid;
            @SerializedName("attachment2")
            private String mAttachment2;
            @SerializedName("attachmentname2")
            private String mAttachmentname2;
            @SerializedName("attachment3")
            private String mAttachment3;
            @SerializedName("attachmentname3")
            private String mAttachmentname3;
            @SerializedName("attachment4")
            private String mAttachment4;
            @SerializedName("attachmentname4")
            private String mAttachmentname4;
            @SerializedName("emiratesidnumber")
            private String mEmiratesidnumber;
            @SerializedName("mobilenumber")
            private String mMobilenumber;
            @SerializedName("tradelicensenumber")
            private String mTradelicensenumber;
            /**
             * The constructor fills usertype, appidentifier, appversion, mobileosversion and lang.
             * The caller must supply username and sessionid.
             */
            @SerializedName("username")
            private String mUsername;
            @SerializedName("usertype")
            private String mUsertype;
            @SerializedName("sessionid")
            private String mSessionid;
            @SerializedName("mobileosversion")
            private String mMobileosversion;
            @SerializedName("appidentifier")
            private String mAppidentifier;
            @SerializedName("appversion")
            private String mAppversion;
            @SerializedName("pobox")
            private String mPobox;
            @SerializedName("lang")
            private String mLang;

            /**
             * Fills the fixed client fields so that each new payload carries them without the
             * caller's help. They are ordinary fields, so a later setter call replaces them. For
             * example, on a device running Android 13, mobileosversion becomes "13".
             */
            public SetClearanceCertificateBean(){

                this.setUsertype("MYID");
                // Build.VERSION.RELEASE is the user-visible Android release string, read once here
                // at construction and not again at serialization.
                String versionName = Build.VERSION.RELEASE;
                this.setAppidentifier("com.ixdemex.mdubai");
                this.setAppversion("12.4");
                this.setMobileosversion(versionName);
                // The language follows the app's current localization: "AR" when
                // LocalizationUtility.isArabic() reports true, and "EN" in every other case.
                if (LocalizationUtility.isArabic()) {
                    this.setLang("AR");
                } else {
                    this.setLang("EN");
                }
            }

            /**
             * The accessors below store and return values unchanged, with no null or format
             * checks. With Gson's default settings, a field that is still null at serialization is
             * left out of the JSON instead of being sent as null.
             */
            public String getLastname() {
                return mLastname;
            }

            public void setLastname(String lastname) {
                mLastname = lastname;
            }

            public String getMiddlename() {
                return mMiddlename;
            }

            public void setMiddlename(String middlename) {
                mMiddlename = middlename;
            }

            public String getCity() {
                return mCity;
            }

            public void setCity(String city) {
                mCity = city;
            }

            public String getFirstname() {
                return mFirstname;
            }

            public void setFirstname(String firstname) {
                mFirstname = firstname;
            }

            public String getPurpose() {
                return mPurpose;
            }

            public void setPurpose(String purpose) {
                mPurpose = purpose;
            }

            public String getRemarks() {
                return mRemarks;
            }

            public void setRemarks(String remarks) {
                mRemarks = remarks;
            }

            public String getContractaccountnumber() {
                return mContractaccountnumber;
            }

            public void setContractaccountnumber(String contractaccountnumber) {
                mContractaccountnumber = contractaccountnumber;
            }

            public String getAttachment1() {
                return mAttachment1;
            }

            public void setAttachment1(String attachment1) {
                mAttachment1 = attachment1;
            }

            public String getAttachmentname1() {
                return mAttachmentname1;
            }

            public void setAttachmentname1(String attachmentname1) {
                mAttachmentname1 = attachmentname1;
            }

            public String getEmailid() {
                return mEmailid;
            }

            public void setEmailid(String emailid) {
                mEmailid = emailid;
            }

            public String getAttachment2() {
                return mAttachment2;
            }

            public void setAttachment2(String attachment2) {
                mAttachment2 = attachment2;
            }

            public String getAttachmentname2() {
                return mAttachmentname2;
            }

            public void setAttachmentname2(String attachmentname2) {
                mAttachmentname2 = attachmentname2;
            }

            public String getAttachment3() {
                return mAttachment3;
            }

            public void setAttachment3(String attachment3) {
                mAttachment3 = attachment3;
            }

            public String getAttachmentname3() {
                return mAttachmentname3;
            }

            public void setAttachmentname3(String attachmentname3) {
                mAttachmentname3 = attachmentname3;
            }

            public String getAttachment4() {
                return mAttachment4;
            }

            public void setAttachment4(String attachment4) {
                mAttachment4 = attachment4;
            }

            public String getAttachmentname4() {
                return mAttachmentname4;
            }

            public void setAttachmentname4(String attachmentname4) {
                mAttachmentname4 = attachmentname4;
            }

            public String getEmiratesidnumber() {
                return mEmiratesidnumber;
            }

            public void setEmiratesidnumber(String emiratesidnumber) {
                mEmiratesidnumber = emiratesidnumber;
            }

            public String getMobilenumber() {
                return mMobilenumber;
            }

            public void setMobilenumber(String mobilenumber) {
                mMobilenumber = mobilenumber;
            }

            public String getTradelicensenumber() {
                return mTradelicensenumber;
            }

            public void setTradelicensenumber(String tradelicensenumber) {
                mTradelicensenumber = tradelicensenumber;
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

            public String getPobox() {
                return mPobox;
            }

            public void setPobox(String pobox) {
                mPobox = pobox;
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
