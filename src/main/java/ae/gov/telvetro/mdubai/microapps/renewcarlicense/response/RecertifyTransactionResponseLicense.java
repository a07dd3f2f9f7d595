/*
 * Reads the reply that certifies a renewal transaction, which Gson fills through the exposed
 * fields: a transaction id and a wrapper around the vouchers, each voucher with its own wrapper
 * around its fees. The getters unwrap these wrappers and return null when a wrapper is missing.
 * The total adds up the voucher amounts, and the violations come from the shared parent.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A certified renewal transaction (the reply's transaction-info): the vouchers to pay, each with
 * its fees.
 */
public class RecertifyTransactionResponseLicense extends RenewCarLicenseGetResponse {
    @Expose
    @SerializedName("transactionId")
    private String mTransactionId;

    @Expose
    @SerializedName("vouchers")
    private Vouchers mVouchers;

    public String getTransactionId() {
        return mTransactionId;
    }

    /**
     * Returns null, not an empty list, when the reply had no vouchers object, so callers must
     * check before iterating.
     */
    public List<Voucher> getVouchers() {
        return mVouchers == null ? null : mVouchers.mVoucher;
    }

    /**
     * The sum of all the vouchers' amounts.
     */
    public double getTotalAmount() {
        // Only the voucher amounts are added, never the fee amounts: vouchers of 150.0 and 20.0
        // give 170.0, and no vouchers give 0.
        double total = 0;
        if (getVouchers() != null) {
            for (Voucher voucher : getVouchers()) {
                total += voucher.getAmount();
            }
        }
        return total;
    }

    static class Vouchers {
        @Expose
        @SerializedName("voucher")
        List<Voucher> mVoucher;
    }

    public static class Voucher {
        @Expose
        @SerializedName("voucherNo")
        private String mVoucherNo;

        @Expose
        @SerializedName("amount")
        private double mAmount;

        @Expose
        @SerializedName("fees")
        private Fees mFees;

        public String getVoucherNo() {
            return mVoucherNo;
        }

        public double getAmount() {
            return mAmount;
        }

        public List<Fee> getFees() {
            return mFees == null ? null : mFees.mFee;
        }
    }

    static class Fees {
        @Expose
        @SerializedName("fee")
        List<Fee> mFee;
    }

    public static class Fee {
        @Expose
        @SerializedName("descriptionEn")
        private String mDescriptionEn;

        @Expose
        @SerializedName("descriptionAr")
        private String mDescriptionAr;

        @Expose
        @SerializedName("amount")
        private double mAmount;

        /**
         * Arabic falls back to English when the Arabic text is missing, so null comes back only
         * when the English text is missing.
         */
        public String getDescription(boolean arabic) {
            return arabic && mDescriptionAr != null ? mDescriptionAr : mDescriptionEn;
        }

        public double getAmount() {
            return mAmount;
        }
    }
}
