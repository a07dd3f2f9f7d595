/*
 * Builds the body that links a DEWA business partner to a MyID user or an mPay user. The caller
 * fills one DewaLink with the partner number, the email, mobile and PO box to check it against,
 * and the device and app details, then puts it in the slot for the kind of account. With Gson's
 * default settings a null slot is left out of the JSON, so only the filled slot is sent.
 */
package ae.gov.telvetro.mdubai.microapps.dewaconsumption.request;

import com.google.gson.annotations.SerializedName;

/**
 * The body that links a DEWA account (its business partner number, checked against the email,
 * mobile and PO box DEWA holds) to the user's MyID or mPay account: one of the two slots is set.
 */
public class DCMyIdLinkRequest {

    /**
     * Sent under "SubscribeMyIdUser" when the link is for a MyID account.
     */
    @SerializedName("SubscribeMyIdUser")
    private DewaLink dewaLinkMyId;

    /**
     * Sent under "CustRegistration" when the link is for an mPay account.
     */
    @SerializedName("CustRegistration")
    private DewaLink dewaLinkMPay;

    public DewaLink getDewaLinkMyId() {
        return dewaLinkMyId;
    }

    public void setDewaLinkMyId(DewaLink dewaLinkMyId) {
        this.dewaLinkMyId = dewaLinkMyId;
    }

    public DewaLink getDewaLinkMPay() {
        return dewaLinkMPay;
    }

    public void setDewaLinkMPay(DewaLink dewaLinkMPay) {
        this.dewaLinkMPay = dewaLinkMPay;
    }

    /**
     * One link's details. Only the partner number, email, mobile and PO box have getters; the rest
     * are write-only and reach the service only through Gson serialisation.
     */
    public static class DewaLink {

        @SerializedName("BusinessPartnerNumber")
        private String businessPartnerNumber;
        @SerializedName("Email")
        private String email;
        @SerializedName("Mobile")
        private String mobile;
        @SerializedName("PoBox")
        private String poBox;
        @SerializedName("UserName")
        private String username;
        /**
         * The five fields from here on describe the user name, the device OS version, the app
         * version, its identifier and its language, and are sent with the link.
         */
        @SerializedName("MobileOSVersion")
        private String mobileOSVersion;
        @SerializedName("AppVersion")
        private String appVersion;
        @SerializedName("AppIdentifier")
        private String appIdentifier;
        @SerializedName("AppLanguage")
        private String appLanguage;

        public String getBusinessPartnerNumber() {
            return businessPartnerNumber;
        }

        public void setBusinessPartnerNumber(String businessPartnerNumber) {
            this.businessPartnerNumber = businessPartnerNumber;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPoBox() {
            return poBox;
        }

        public void setPoBox(String poBox) {
            this.poBox = poBox;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setMobileOSVersion(String mobileOSVersion) {
            this.mobileOSVersion = mobileOSVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppIdentifier(String appIdentifier) {
            this.appIdentifier = appIdentifier;
        }

        public void setAppLanguage(String appLanguage) {
            this.appLanguage = appLanguage;
        }
    }
}
