/*
 * Gson model for fee texts, holding a security deposit block and an activation charges block. Each
 * block carries parallel English and Arabic lists of description lines. getDescription picks one
 * list based on the language active when it is called.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.models;

import ae.gov.telvetro.utils.LocalizationUtility;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DSLookupFees {

    /**
     * The key must match the payload's spelling exactly, or Gson leaves the field null.
     */
    @SerializedName("securityDesposit")
    private SecurityDepositBean mSecurityDeposit;
    @SerializedName("activationCharges")
    private ActivationChargesBean mActivationCharges;

    public SecurityDepositBean getSecurityDeposit() {
        return mSecurityDeposit;
    }

    public void setSecurityDeposit(SecurityDepositBean securityDeposit) {
        mSecurityDeposit = securityDeposit;
    }

    public ActivationChargesBean getActivationCharges() {
        return mActivationCharges;
    }

    public void setActivationCharges(ActivationChargesBean activationCharges) {
        mActivationCharges = activationCharges;
    }

    public static class SecurityDepositBean {
        @SerializedName("descriptionEN")
        private List<String> mDescriptionEN;
        @SerializedName("descriptionAR")
        private List<String> mDescriptionAR;

        public List<String> getDescriptionEN() {
            return mDescriptionEN;
        }

        public void setDescriptionEN(List<String> descriptionEN) {
            mDescriptionEN = descriptionEN;
        }

        public List<String> getDescriptionAR() {
            return mDescriptionAR;
        }

        public void setDescriptionAR(List<String> descriptionAR) {
            mDescriptionAR = descriptionAR;
        }

        /**
         * Returns the Arabic list in Arabic mode and the English list otherwise, with no fallback
         * to the other language, so it returns null if that language's key was missing.
         */
        public List<String> getDescription() {
            if (LocalizationUtility.isArabic()) return getDescriptionAR();
            return getDescriptionEN();
        }
    }

    public static class ActivationChargesBean {
        @SerializedName("descriptionEN")
        private List<String> mDescriptionEN;
        @SerializedName("descriptionAR")
        private List<String> mDescriptionAR;

        public List<String> getDescriptionEN() {
            return mDescriptionEN;
        }

        public void setDescriptionEN(List<String> descriptionEN) {
            mDescriptionEN = descriptionEN;
        }

        public List<String> getDescriptionAR() {
            return mDescriptionAR;
        }

        public void setDescriptionAR(List<String> descriptionAR) {
            mDescriptionAR = descriptionAR;
        }

        public List<String> getDescription() {
            // Same selection rule as the security deposit block: there is no fallback when the
            // chosen list is null.
            if (LocalizationUtility.isArabic())
                return getDescriptionAR();
            return getDescriptionEN();
        }
    }
}
