/*
 * Gson request model for uploading a move-in attachment. Serializing an instance produces the
 * nesting {"Request":{"SetMoveInAttachment":{...}}}. The inner bean's constructor fills in client
 * metadata: user type, app identifier, app version, the device OS release and the language. The
 * caller then sets the username, session id, transaction id, attachment type, file name and
 * attachment content through the setters before the object is serialized.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.models;

import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class DSMoveInAttachment {

    /**
     * The annotated keys on this field and on mSetMoveInAttachment create the two wrapper objects,
     * so the inner bean must be set here before serializing, or the body contains no request
     * fields.
     */
    @SerializedName("Request")
    private AttachmentRequest mRequest;

    public AttachmentRequest getRequest() {
        return mRequest;
    }

    public void setRequest(AttachmentRequest request) {
        mRequest = request;
    }

    public static class AttachmentRequest {

        @SerializedName("SetMoveInAttachment")
        private SetMoveInAttachmentBean mSetMoveInAttachment;

        public SetMoveInAttachmentBean getSetMoveInAttachment() {
            return mSetMoveInAttachment;
        }

        public void setSetMoveInAttachment(SetMoveInAttachmentBean setMoveInAttachment) {
            mSetMoveInAttachment = setMoveInAttachment;
        }

        public static class SetMoveInAttachmentBean {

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
            @SerializedName("transactionid")
            private String mTransactionid;
            @SerializedName("attachmenttype")
            private String mAttachmenttype;
            @SerializedName("filename")
            private String mFilename;
            @SerializedName("attachment")
            private String mAttachment;
            @SerializedName("transactionidlist")
            private String mTransactionidlist;

            /**
             * Presets the metadata fields so each new request carries them without extra calls;
             * any of them can still be replaced with its setter afterwards. The language is read
             * once here, so switching the app language after construction does not change an
             * existing request.
             */
            public SetMoveInAttachmentBean() {
                setUsertype("MYID");
                // Build.VERSION.RELEASE is the user-visible Android release string of the device
                // the code runs on.
                String mobileOsversion = Build.VERSION.RELEASE;
                setAppidentifier("com.ixdemex.mdubai");
                setAppversion("12.4");
                setMobileosversion(mobileOsversion);
                // Sends "AR" when LocalizationUtility reports Arabic and "EN" in every other case,
                // so other app languages are sent as English.
                if (LocalizationUtility.isArabic()){
                    setLang("AR");
                } else setLang("EN");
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

            public String getTransactionid() {
                return mTransactionid;
            }

            public void setTransactionid(String transactionid) {
                mTransactionid = transactionid;
            }

            public String getTransactionidlist() {
                return mTransactionidlist;
            }

            public void setTransactionidlist(String transactionidlist) {
                mTransactionidlist = transactionidlist;
            }

            public String getAttachmenttype() {
                return mAttachmenttype;
            }

            public void setAttachmenttype(String attachmenttype) {
                mAttachmenttype = attachmenttype;
            }

            public String getFilename() {
                return mFilename;
            }

            public void setFilename(String filename) {
                mFilename = filename;
            }

            public String getAttachment() {
                return mAttachment;
            }

            public void setAttachment(String attachment) {
                mAttachment = attachment;
            }
        }
    }
}
