/*
 * Maps the JSON reply for one renewal transaction and exposes, through top-level getters, the
 * error, the voucher number, the voucher total, the transaction id as text and the individual
 * fees. Everything sits under the root key "TrasactionDetails". The getters reach down through
 * TrasactionDetails, Fees, PaymentVoucher and FeeDetails without null checks, so each of them
 * needs those levels present in the reply. Each Fee also serves as a PaymentEntry, giving its
 * amount as the price and a localized description drawn from its FeeItem through
 * LocalizationUtility. Success is judged by passing the error block to
 * RenewTradeLicenseLogicLayer.isResponseSuccessful.
 */
package ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response;

import ae.gov.telvetro.annotation.LocalizeField;
import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.mdubai.appbase.PaymentEntry;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.business.RenewTradeLicenseLogicLayer;
import ae.gov.telvetro.model.InfoCellBO;
import ae.gov.telvetro.utils.LocalizationUtility;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetTransactionDetailsResponse implements DSGJsonResponse, RenewTradeLicenseResponseInterface {
    /**
     * The root key is spelled "TrasactionDetails" and must match the reply exactly; if it is
     * absent, this field is null and every getter below throws NullPointerException.
     */
    @SerializedName("TrasactionDetails")
    private TrasactionDetails mTrasactionDetails;

    /**
     * Reads the message from the nested error block, so both the transaction details and its error
     * object must be present.
     */
    @Override
    public String getErrorMessage() {
        return mTrasactionDetails.mError.getErrorMessage();
    }

    /**
     * The ErrorResponse is returned as-is, typed as ErrorInterface; it is null if the reply had no
     * error object.
     */
    @Override
    public ErrorInterface getError() {
        return mTrasactionDetails.mError;

    }

    /**
     * Leaves the success decision to RenewTradeLicenseLogicLayer and passes it the raw error
     * block, which may be null when the reply omits it.
     */
    @Override
    public boolean isSuccessful() {
        return RenewTradeLicenseLogicLayer.isResponseSuccessful(mTrasactionDetails.mError);
    }


    /**
     * Walks four levels down to the voucher's fee list and returns that list itself, not a copy.
     * The result is null when the "fee" key is absent, and a missing level above it throws
     * NullPointerException.
     */
    public List<TrasactionDetails.Fees.PaymentVoucher.FeeDetails.Fee> getFees() {
        return mTrasactionDetails.mFees.mPaymentVoucher.mFeeDetails.mFeelist;
    }

    public int getPvNumber() {
        return mTrasactionDetails.mFees.mPaymentVoucher.mPvNumber;
    }

    /**
     * Turns the int id into text, so 40213 becomes "40213"; a missing transactionID gives "0".
     */
    public String getTransactionSerialNo() {
        return String.valueOf(mTrasactionDetails.mTransactionID );
    }

    /**
     * Returns the voucher total as a double, so 150 returns 150.0. Like each Fee amount,
     * mTotalAmount is a double, so a fractional total in the JSON parses.
     */
    public double getTotalAmount(){
        return mTrasactionDetails.mFees.mPaymentVoucher.mTotalAmount;
    }

    public static class TrasactionDetails {

        @SerializedName("transactionDate")
        private String mTransactionDate;
        @SerializedName("followupRcptPrintLink")
        private Object mFollowupRcptPrintLink;
        @SerializedName("procedures")
        private Procedures mProcedures;
        @SerializedName("transactionEndDate")
        private String mTransactionEndDate;
        @SerializedName("transactionStatus")
        private TransactionStatus mTransactionStatus;
        @SerializedName("error")
        private ErrorResponse mError;
        @SerializedName("transactionID")
        private int mTransactionID;
        @SerializedName("fees")
        private Fees mFees;
        @SerializedName("initialApprovalNumber")
        private int mInitialApprovalNumber;
        @SerializedName("licenseNumber")
        private int mLicenseNumber;
        @SerializedName("tradeNameNumber")
        private int mTradeNameNumber;
        @SerializedName("transactionType")
        private TransactionType mTransactionType;
        @SerializedName("ejariNumber")
        private Object mEjariNumber;

        /**
         * In this reply "fees" is a single object wrapping one payment voucher, not an array as in
         * the fine-details reply.
         */
        public static class Fees {

            @SerializedName("paymentVoucher")
            private PaymentVoucher mPaymentVoucher;

            // Lazily wraps the voucher's single fee details entry in a list
            private ArrayList<PaymentVoucher.FeeDetails> mFeeDetails = null;

            /**
             * Builds the list on the first call and returns the same instance afterwards, so a
             * later change to the voucher's feeDetails is not reflected. It needs mPaymentVoucher
             * to be set, and it yields a one-element list holding null when feeDetails is absent.
             */
            public List<PaymentVoucher.FeeDetails> getFeeDetails() {
                if(mFeeDetails==null){
                    mFeeDetails = new ArrayList<>(1);
                    mFeeDetails.add(mPaymentVoucher.mFeeDetails);
                }
                return mFeeDetails;
            }

            public static class PaymentVoucher {

                @SerializedName("pvNumber")
                private int mPvNumber;
                @SerializedName("receiptNumber")
                private int mReceiptNumber;
                @SerializedName("totalAmount")
                private double mTotalAmount;
                @SerializedName("feeDetails")
                private FeeDetails mFeeDetails;
                @SerializedName("pvDate")
                private String mPvDate;
                @SerializedName("pvPrintLink")
                private String mPvPrintLink;

                public static class FeeDetails {

                    /**
                     * The "fee" array holds each charge of the voucher, but getFeeItem and
                     * getFeeEntiry below look only at its first element.
                     */
                    @SerializedName("fee")
                    private List<Fee> mFeelist;

                    /**
                     * Reads only the first fee: an empty list throws IndexOutOfBoundsException and
                     * a null list throws NullPointerException.
                     */
                    public Fee.FeeItem getFeeItem() {
                        return mFeelist.get(0).getFeeItem();
                    }

                    public Fee.Entity getFeeEntiry() {
                        return mFeelist.get(0).getEntity();
                    }

                    /**
                     * Adapts one fee line to PaymentEntry: the price and the description come from
                     * the JSON amount and the localized fee description. getMode supplies null, so
                     * any consumer of PaymentEntry must accept a null mode.
                     */
                    public static class Fee implements PaymentEntry {

                        @SerializedName("feeItem")
                        private FeeItem mFeeItem;
                        @SerializedName("entity")
                        private Entity mEntity;
                        @SerializedName("amount")
                        private double mAmount;


                        public FeeItem getFeeItem() {
                            return mFeeItem;
                        }

                        public Entity getEntity() {
                            return mEntity;
                        }

                        /**
                         * getAmount, getFeeAmount and getPrice all return the same mAmount; the
                         * last two box it as a Double, so 75 is returned as 75.0.
                         */
                        public double getAmount() {
                            return mAmount;
                        }

                        public Double getFeeAmount() {
                            return mAmount;
                        }

                        @Override
                        public Double getPrice() {
                            return mAmount;
                        }

                        /**
                         * Delegates to FeeItem.getDescription, and throws NullPointerException
                         * when the fee line has no feeItem.
                         */
                        @Override
                        public String getDescription() {
                            return mFeeItem.getDescription();
                        }

                        @Override
                        public InfoCellBO.CELL_MODE getMode() {
                            return null;
                        }

                        public static class FeeItem {

                            @SerializedName("feeCode")
                            private int mFeeCode;
                            @LocalizeField(value = "mDescriptionAR")
                            @SerializedName("descriptionAr")
                            private String mDescriptionAR;
                            @LocalizeField(value = "mDescriptionEN")
                            @SerializedName("descriptionEn")
                            private String mDescriptionEN;



                            public String getDescription() {
                                return LocalizationUtility.getLocalizableObject(this, "mDescription");
                            }
                        }

                        public static class Entity {

                            @SerializedName("entityCode")
                            private int mEntityCode;
                            @LocalizeField(value = "mEntityAR")
                            @SerializedName("entityAr")
                            private String mEntityAR;
                            @LocalizeField(value = "mEntityEN")
                            @SerializedName("entityEn")
                            private String mEntityEN;

                            /**
                             * These setters let code fill an Entity directly; Gson writes the
                             * fields by reflection and does not call them.
                             */
                            public void setEntityCode(int EntityCode) {
                                mEntityCode = EntityCode;
                            }

                            public void setEntityAr(String EntityAr) {
                                mEntityAR = EntityAr;
                            }

                            public void setEntityEn(String EntityEn) {
                                mEntityEN = EntityEn;
                            }

                            public int getEntityCode() {
                                return mEntityCode;
                            }

                            public String getEntityAr() {
                                return mEntityAR;
                            }

                            public String getEntityEn() {
                                return mEntityEN;
                            }

                            /**
                             * Uses the same lookup as FeeItem.getDescription, with the prefix
                             * mEntity matching the values mEntityAR and mEntityEN.
                             */
                            public String getDescription() {
                                return LocalizationUtility.getLocalizableObject(this, "mEntity");
                            }
                        }
                    }
                }
            }
        }

        public static class Procedures {

            @SerializedName("procedure")
            private Procedure mProcedure;

            public static class Procedure {

                @SerializedName("procedureID")
                private int mProcedureID;
                @SerializedName("procedureNameA")
                private String mProcedureNameA;
                @SerializedName("procedureNameE")
                private String mProcedureNameE;

                public void setProcedureID(int ProcedureID) {
                    mProcedureID = ProcedureID;
                }

                public void setProcedureNameA(String ProcedureNameA) {
                    mProcedureNameA = ProcedureNameA;
                }

                public void setProcedureNameE(String ProcedureNameE) {
                    mProcedureNameE = ProcedureNameE;
                }

                public int getProcedureID() {
                    return mProcedureID;
                }

                public String getProcedureNameA() {
                    return mProcedureNameA;
                }

                public String getProcedureNameE() {
                    return mProcedureNameE;
                }
            }
        }

        public static class TransactionStatus {

            @SerializedName("transactionStatusID")
            private String mTransactionStatusID;
            @SerializedName("transactionStatusAr")
            private String mTransactionStatusAr;
            @SerializedName("transactionStatusEn")
            private String mTransactionStatusEn;
        }

        public static class TransactionType {

            @SerializedName("transactionTypeID")
            private int mTransactionTypeID;
            @SerializedName("transactionTypeAr")
            private String mTransactionTypeAr;
            @SerializedName("transactionTypeEn")
            private String mTransactionTypeEn;
        }
    }
}
