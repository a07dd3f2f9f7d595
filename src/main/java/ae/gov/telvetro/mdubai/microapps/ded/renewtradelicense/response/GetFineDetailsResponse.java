/*
 * Maps the JSON reply that describes a license transaction and its fines. It holds the transaction
 * id, type and status, and the license, initial approval and trade name numbers. It also holds an
 * error block, a list of procedures and a list of fee vouchers, each voucher entry carrying an
 * amount, a fee item and an entity. Gson fills every private field by reflection from the
 * @SerializedName keys, and the getters hand the values back unchanged, so nothing here computes
 * or validates. Numeric values are held as Number rather than a primitive, so an absent key reads
 * as null instead of 0, and callers must null-check before calling intValue() or doubleValue().
 */
package ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response;

import ae.gov.telvetro.annotation.LocalizeField;
import ae.gov.telvetro.handlers.DSGJsonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFineDetailsResponse implements DSGJsonResponse {


    @SerializedName("myid")
    private String mMyid;
    /**
     * Number accepts both integral and fractional JSON numbers; for example, a transactionID of
     * 1024 is read back with getTransactionID().longValue().
     */
    @SerializedName("transactionID")
    private Number mTransactionID;
    @SerializedName("transactionType")
    private TransactionType mTransactionType;
    @SerializedName("transactionStatus")
    private TransactionStatus mTransactionStatus;
    @SerializedName("licenseNumber")
    private Number mLicenseNumber;
    @SerializedName("initialApprovalNumber")
    private Number mInitialApprovalNumber;
    @SerializedName("tradeNameNumber")
    private Number mTradeNameNumber;
    /**
     * The ejari number is bound to a String, unlike the numeric ids above, so its value is kept as
     * text and not converted to a number.
     */
    @SerializedName("ejariNumber")
    private String mEjariNumber;
    @SerializedName("transactionDate")
    private String mTransactionDate;
    @SerializedName("error")
    private Error mError;
    @SerializedName("procedures")
    private List<Procedures> mProcedures;
    @SerializedName("fees")
    private List<Fees> mFees;

    public String getMyid() {
        return mMyid;
    }

    public Number getTransactionID() {
        return mTransactionID;
    }

    public TransactionType getTransactionType() {
        return mTransactionType;
    }

    public TransactionStatus getTransactionStatus() {
        return mTransactionStatus;
    }

    public Number getLicenseNumber() {
        return mLicenseNumber;
    }

    public Number getInitialApprovalNumber() {
        return mInitialApprovalNumber;
    }

    public Number getTradeNameNumber() {
        return mTradeNameNumber;
    }

    public String getEjariNumber() {
        return mEjariNumber;
    }

    public String getTransactionDate() {
        return mTransactionDate;
    }

    public Error getError() {
        return mError;
    }

    /**
     * Returns the list Gson built, not a copy: it is null when "procedures" is absent, and an
     * empty JSON array gives an empty list.
     */
    public List<Procedures> getProcedures() {
        return mProcedures;
    }

    /**
     * Each Fees element is one voucher with its own total and its own feeDetails list; the code
     * does not relate the total to the sum of the detail amounts.
     */
    public List<Fees> getFees() {
        return mFees;
    }

    public static class TransactionType {

        @SerializedName("transactionTypeID")
        private Number mTransactionTypeID;
        @LocalizeField(value = "mTransactionTypeAR")
        @SerializedName("transactionTypeAr")
        private String mTransactionTypeAR;
        @LocalizeField(value = "mTransactionTypeEN")
        @SerializedName("transactionTypeEn")
        private String mTransactionTypeEn;

        public Number getTransactionTypeID() {
            return mTransactionTypeID;
        }

        public String getTransactionTypeAr() {
            return mTransactionTypeAR;
        }

        public String getTransactionTypeEn() {
            return mTransactionTypeEn;
        }
    }

    /**
     * Unlike the other ids here, transactionStatusID is bound to a String, so a status id sent as
     * a JSON number is still read as its text.
     */
    public static class TransactionStatus {

        @SerializedName("transactionStatusID")
        private String mTransactionStatusID;
        @LocalizeField(value = "mTransactionStatusAR")
        @SerializedName("transactionStatusAr")
        private String mTransactionStatusAR;
        @LocalizeField(value = "mTransactionStatusEN")
        @SerializedName("transactionStatusEn")
        private String mTransactionStatusEn;

        public String getTransactionStatusID() {
            return mTransactionStatusID;
        }

        public String getTransactionStatusAr() {
            return mTransactionStatusAR;
        }

        public String getTransactionStatusEn() {
            return mTransactionStatusEn;
        }
    }

    /**
     * Both fields are Object, so Gson keeps whatever JSON type arrives: a string stays a String, a
     * number becomes a Double, and null or a missing key leaves null. Callers must check the type
     * before casting.
     */
    public static class Error {

        @SerializedName("errorCode")
        private Object mErrorCode;
        @SerializedName("errorMessage")
        private Object mErrorMessage;

        public Object getErrorCode() {
            return mErrorCode;
        }

        public Object getErrorMessage() {
            return mErrorMessage;
        }
    }

    /**
     * The JSON keys here are procedureNameA and procedureNameE rather than the Ar and En endings
     * used elsewhere, so a reply sending procedureNameAr would leave these fields null.
     */
    public static class Procedures {

        @SerializedName("procedureID")
        private Number mProcedureID;
        @LocalizeField(value = "mProcedureNameAR")
        @SerializedName("procedureNameA")
        private String mProcedureNameAR;
        @LocalizeField(value = "mProcedureNameEN")
        @SerializedName("procedureNameE")
        private String mProcedureNameEN;

        public Number getProcedureID() {
            return mProcedureID;
        }

        public String getProcedureNameAR() {
            return mProcedureNameAR;
        }

        public String getProcedureNameEN() {
            return mProcedureNameEN;
        }
    }

    public static class Fees {

        /**
         * pvNumber and receiptNumber are ids held as Number, while totalAmount may carry a
         * fraction, such as 300.75, which is read with doubleValue().
         */
        @SerializedName("pvNumber")
        private Number mPvNumber;
        @SerializedName("totalAmount")
        private Number mTotalAmount;
        @SerializedName("receiptNumber")
        private Number mReceiptNumber;
        @SerializedName("pvDate")
        private String mPvDate;
        @SerializedName("feeDetails")
        private List<FeeDetails> mFeeDetails;

        public Number getPvNumber() {
            return mPvNumber;
        }

        public Number getTotalAmount() {
            return mTotalAmount;
        }

        public Number getReceiptNumber() {
            return mReceiptNumber;
        }

        public String getPvDate() {
            return mPvDate;
        }

        public List<FeeDetails> getFeeDetails() {
            return mFeeDetails;
        }

        /**
         * Describes one charge line inside a voucher: its amount, its FeeItem with fee code and
         * descriptions, and its Entity with entity code and names, each read exactly as sent.
         */
        public static class FeeDetails {

            @SerializedName("amount")
            private Number mAmount;
            @SerializedName("feeItem")
            private FeeItem mFeeItem;
            @SerializedName("entity")
            private Entity mEntity;

            public Number getAmount() {
                return mAmount;
            }

            public FeeItem getFeeItem() {
                return mFeeItem;
            }

            public Entity getEntity() {
                return mEntity;
            }

            public static class Entity {

                @SerializedName("entityCode")
                private Number mEntityCode;
                @LocalizeField(value = "mEntityAR")
                @SerializedName("entityAr")
                private String mEntityAR;
                @LocalizeField(value = "mEntityEN")
                @SerializedName("entityEn")
                private String mEntityEn;

                public Number getEntityCode() {
                    return mEntityCode;
                }

                public String getEntityAr() {
                    return mEntityAR;
                }

                public String getEntityEn() {
                    return mEntityEn;
                }
            }

            public static class FeeItem {

                @SerializedName("feeCode")
                private Number mFeeCode;
                @LocalizeField(value = "mDescriptionAR")
                @SerializedName("descriptionAr")
                private String mDescriptionAR;
                @LocalizeField(value = "mDescriptionEN")
                @SerializedName("descriptionEn")
                private String mDescriptionEn;

                public Number getFeeCode() {
                    return mFeeCode;
                }

                public String getDescriptionAr() {
                    return mDescriptionAR;
                }

                public String getDescriptionEn() {
                    return mDescriptionEn;
                }
            }
        }
    }
}
