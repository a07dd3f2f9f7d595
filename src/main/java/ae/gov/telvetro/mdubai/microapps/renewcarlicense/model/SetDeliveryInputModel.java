/*
 * Holds the delivery details for a car licence renewal request as a Delivery object serialized
 * under the "delivery" key, and validates, normalizes and parcels them. DELIVERY_FIELD_INPUT lists
 * each field with an optional flag and a maximum length. The typed setters (all but setAreaName)
 * pass through setField, which turns null into "", truncates to that length and writes the
 * matching Delivery field. getFieldValue reads the same fields back so mergeWith can fill blanks
 * from another model. The Context serves only validation messages and the area lookup, and it is
 * not parceled, so a model rebuilt from a Parcel has none.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.model;

import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.mdubai.appbase.inputmodel.InputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.business.RenewCarLicenseLogicLayer;
import ae.gov.telvetro.utils.AssertUtils;
import ae.gov.telvetro.utils.StringUtils;
import ae.gov.telvetro.utils.validation.ValidationState;
import ae.gov.telvetro.utils.validation.ValidationStateSet;
import ae.gov.telvetro.utils.Validators;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.ixdemex.mdubai.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Model for updating delivery details this is encoded as follows:
 * {
 * "delivery":{
 * "address1":"string",
 * "address2":"string",
 * "areaCode":"string",
 * "centerId":"string",
 * "contactName":"string",
 * "deliveryDate":"string",
 * "email":"string",
 * "emirateCode":"string",
 * "mailType":"string",
 * "mobile":"string",
 * "phone":"string",
 * "poBox":"string",
 * "transactionId":"string",
 * "trsMode":"string"
 * }
 * }
 */
public class SetDeliveryInputModel implements InputModel, Parcelable, DSGJsonResponse {

    private static final String TAG = "SetDeliveryInputModel";

    /**
     * Per-field rules: the boolean marks the field optional, and the int is the maximum length
     * used both for validation and for truncation in setField, with -1 meaning no limit.
     */
    public enum DELIVERY_FIELD_INPUT {

        CONTACT_NAME(false, 35),
        CENTER_ID(false, 4),
        TRANSACTION_ID(false, 15),
        EMAIL(false, 60),
        MOBILE(false, 15),
        PHONE(false, 15),
        TRANSACTION_MODE(false, 1),
        DELIVERY_DATE(false, -1),
        ADDRESS1(false, 35),
        ADDRESS2(true, 35),
        AREA_CODE(false, 4),
        EMIRATE_CODE(false, 3),
        PO_BOX(false, -1),
        MAIL_TYPE(false, 3),
        ;

        private boolean mIsOptional;
        private int mMaxLength;

        DELIVERY_FIELD_INPUT(boolean isOptional, int maxLength) {
            mIsOptional = isOptional;
            mMaxLength = maxLength;
        }

        /**
         * @return the maximum length of this field. return -1 if unknown
         */
        public int getMaxLength() {
            return mMaxLength;
        }

        public boolean isOptional() {
            return mIsOptional;
        }

        /**
         * Builds the validation result for a candidate value. Optional fields pass at once, so
         * ADDRESS2 never reaches the checks below. The max-length state stays null for the fields
         * whose length is -1 (DELIVERY_DATE and PO_BOX).
         */
        public ValidationState getValidationState(final Context context, final String string) {

            if (isOptional()) {
                return ValidationState.of(true);
            }

            final ValidationState notEmpty = ValidationState.of(Validators.isValueNotEmpty(string));
            final ValidationState maxLengthValidationState;

            if (getMaxLength() >= 0) {
                maxLengthValidationState = ValidationState.ofContentHasMaxLength(string, getMaxLength());
            } else {
                maxLengthValidationState = null;
            }

            // CONTACT_NAME needs only a non-empty value; the code and date fields listed next get
            // no checks and fall through to ValidationStateSet.ofNone().
            switch (this) {
                case CONTACT_NAME:
                    return notEmpty;
                case CENTER_ID:
                case TRANSACTION_ID:
                case TRANSACTION_MODE:
                case DELIVERY_DATE:
                case AREA_CODE:
                case EMIRATE_CODE:
                case MAIL_TYPE:
                    break;

                // EMAIL combines the generic non-empty and length states with two states that
                // carry the invalid-email message, one for emptiness and one for
                // Validators.isValidEmail.
                case EMAIL:
                    return ValidationStateSet.of(notEmpty, maxLengthValidationState,
                                                 ValidationState.of(Validators.isValueNotEmpty(string),
                                                                    context.getString(R.string.mycar_renew_invalid_email)),
                                                 ValidationState.of(Validators.isValidEmail(string),
                                                                    context.getString(R.string.mycar_renew_invalid_email)));

                // MOBILE and PHONE add a format check from Validators on top of the non-empty and
                // length states, each with its own error message.
                case MOBILE:
                    return ValidationStateSet.of(notEmpty, maxLengthValidationState,
                                                 ValidationState.of(Validators.isValidMobileNumber(string),
                                                                    context.getString(R.string.mycar_renew_invalid_mobile)));
                case PHONE:
                    return ValidationStateSet.of(notEmpty, maxLengthValidationState,
                                                 ValidationState.of(Validators.isValidPhoneNumber(string, "0?[234679]", false),
                                                                    context.getString(R.string.mycar_renew_invalid_phone)));
                case ADDRESS1:
                case ADDRESS2:
                    return ValidationStateSet.of(notEmpty, maxLengthValidationState);
                // PO_BOX has no length limit, and in place of the generic non-empty state it uses
                // one that carries the required-PO-box message.
                case PO_BOX:
                    return ValidationStateSet.of(maxLengthValidationState, ValidationState.of(Validators.isValueNotEmpty(string),
                                                                                              context.getString(R.string.mycar_renew_required_pobox)));


            }
            return ValidationStateSet.ofNone();
        }
    }

    /**
     * Wrapping the fields under "delivery" gives the JSON the shape shown in the class comment.
     */
    @SerializedName("delivery")
    private Delivery mDelivery;
    /**
     * Marking it transient keeps the Context out of serialization, and writeToParcel does not
     * write it either.
     */
    private transient Context mContext;

    public SetDeliveryInputModel(final Context context) {
        mDelivery = new Delivery();
        mContext = context;
    }

    /**
     * Shares the same Context but deep-copies the Delivery, so edits to the copy leave the other
     * model unchanged.
     */
    public SetDeliveryInputModel(SetDeliveryInputModel other) {
        mContext = other.mContext;
        mDelivery = new Delivery(other.mDelivery);
    }

    public String getTransactionId() {
        return mDelivery.mTransactionId;
    }

    public String getTransactionMode() {
        return mDelivery.mTransactionMode;
    }

    public Date getDeliveryDate() {
        return mDelivery.mDeliveryDate;
    }

    public String getCenterId() {
        return mDelivery.mCenterId;
    }

    public String getEmail() {
        return mDelivery.mEmail;
    }

    public String getMobile() {
        return mDelivery.mMobile;
    }

    public String getPhone() {
        return mDelivery.mPhone;
    }

    public String getContactName() {
        return mDelivery.mContactName;
    }

    public String getAddress1() {
        return mDelivery.mAddress1;
    }

    public String getAddress2() {
        return mDelivery.mAddress2;
    }

    public String getAreaCode() {
        return mDelivery.mAreaCode;
    }

    public String getEmirateCode() {
        return mDelivery.mEmirateCode;
    }

    public String getPoBox() {
        return mDelivery.mPoBox;
    }

    /**
     * The area name is a display value kept beside the request fields. It has no
     * DELIVERY_FIELD_INPUT entry, so setField, mergeWith and parceling do not touch it.
     */
    public String getAreaName() {
        return mDelivery.mAreaName;
    }

    public void setAreaName(String areaName) {
        mDelivery.mAreaName = areaName;
    }

    /**
     * Fills gaps from another model. For each field, a value that is exactly "" here is replaced
     * by the other model's value through setField, so that value is also normalized and truncated.
     * Null values and non-empty values are kept. DELIVERY_DATE is read back as
     * String.valueOf(date), which is never "", so the date is never taken from the other model.
     */
    public void mergeWith(final SetDeliveryInputModel deliveryInputModelForAllScreens) {
        for (DELIVERY_FIELD_INPUT i : DELIVERY_FIELD_INPUT.values()) {
            String mine = getFieldValue(i);
            String others = deliveryInputModelForAllScreens.getFieldValue(i);
            if (mine != null && mine.isEmpty()) {
                setField(i, others);
            }
        }
    }

    /**
     * Reads a field's stored value as a String. The date becomes String.valueOf(mDeliveryDate),
     * which is "null" when unset. A constant the switch does not handle reaches the assertion and
     * returns null.
     */
    private String getFieldValue(DELIVERY_FIELD_INPUT delivery_field_input) {
        switch (delivery_field_input) {

            case CONTACT_NAME:
                return mDelivery.mContactName;
            case CENTER_ID:
                return mDelivery.mCenterId;
            case TRANSACTION_ID:
                return mDelivery.mTransactionId;
            case EMAIL:
                return mDelivery.mEmail;
            case MOBILE:
                return mDelivery.mMobile;
            case PHONE:
                return mDelivery.mPhone;
            case TRANSACTION_MODE:
                return mDelivery.mTransactionMode;
            case DELIVERY_DATE:
                return String.valueOf(mDelivery.mDeliveryDate);
            case ADDRESS1:
                return mDelivery.mAddress1;
            case ADDRESS2:
                return mDelivery.mAddress2;
            case AREA_CODE:
                return mDelivery.mAreaCode;
            case EMIRATE_CODE:
                return mDelivery.mEmirateCode;
            case PO_BOX:
                return mDelivery.mPoBox;
            case MAIL_TYPE:
                return mDelivery.mMailType;
        }
        AssertUtils.assertFail(TAG);
        return null;
    }

    public static class Delivery implements DSGJsonResponse, Parcelable {
        /**
         * The String fields start as "", so a fresh model reads as empty to mergeWith.
         */
        @Expose
        @SerializedName("transactionId")
        private String mTransactionId = "";

        @Expose
        @SerializedName("trsMode")
        private String mTransactionMode = "";

        /**
         * The date has no default; null means no delivery date, and it is written to a parcel as
         * -1.
         */
        @Expose
        @SerializedName("deliveryDate")
        private Date mDeliveryDate;

        @Expose
        @SerializedName("centerId")
        private String mCenterId = "";

        @Expose
        @SerializedName("email")
        private String mEmail = "";

        @Expose
        @SerializedName("mobile")
        private String mMobile = "";

        @Expose
        @SerializedName("phone")
        private String mPhone = "";

        @Expose
        @SerializedName("contactName")
        private String mContactName = "";

        @Expose
        @SerializedName("address1")
        private String mAddress1 = "";

        @Expose
        @SerializedName("address2")
        private String mAddress2 = "";

        @Expose
        @SerializedName("areaCode")
        private String mAreaCode = "";

        @Expose
        @SerializedName("emirateCode")
        private String mEmirateCode = "";

        @Expose
        @SerializedName("poBox")
        private String mPoBox = "";

        @Expose
        @SerializedName("mailType")
        private String mMailType = "";

        private String mAreaName;


        /**
         * Copies all fourteen exposed fields and leaves mAreaName null in the copy. The Date is
         * cloned because java.util.Date is mutable and would otherwise be shared between the two
         * objects.
         */
        public Delivery(final Delivery other) {
            this.mTransactionId = other.mTransactionId;
            this.mTransactionMode = other.mTransactionMode;
            if (other.mDeliveryDate != null) {
                this.mDeliveryDate = (Date) other.mDeliveryDate.clone();
            }
            this.mCenterId = other.mCenterId;
            this.mEmail = other.mEmail;
            this.mMobile = other.mMobile;
            this.mPhone = other.mPhone;
            this.mContactName = other.mContactName;
            this.mAddress1 = other.mAddress1;
            this.mAddress2 = other.mAddress2;
            this.mAreaCode = other.mAreaCode;
            this.mEmirateCode = other.mEmirateCode;
            this.mPoBox = other.mPoBox;
            this.mMailType = other.mMailType;

        }

        public Delivery() {

        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; reordering one side
         * without the other shifts every later value. A stored -1 becomes a null date.
         */
        protected Delivery(Parcel in) {
            mTransactionId = in.readString();
            mTransactionMode = in.readString();
            long tmpMDeliveryDate = in.readLong();
            mDeliveryDate = tmpMDeliveryDate == -1 ? null : new Date(tmpMDeliveryDate);
            mCenterId = in.readString();
            mEmail = in.readString();
            mMobile = in.readString();
            mPhone = in.readString();
            mContactName = in.readString();
            mAddress1 = in.readString();
            mAddress2 = in.readString();
            mAreaCode = in.readString();
            mEmirateCode = in.readString();
            mPoBox = in.readString();
            mMailType = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mTransactionId);
            dest.writeString(mTransactionMode);
            // A Parcel has no null long, so the date is written as milliseconds, with -1 standing
            // for null.
            dest.writeLong(mDeliveryDate != null ? mDeliveryDate.getTime() : -1L);
            dest.writeString(mCenterId);
            dest.writeString(mEmail);
            dest.writeString(mMobile);
            dest.writeString(mPhone);
            dest.writeString(mContactName);
            dest.writeString(mAddress1);
            dest.writeString(mAddress2);
            dest.writeString(mAreaCode);
            dest.writeString(mEmirateCode);
            dest.writeString(mPoBox);
            dest.writeString(mMailType);
        }

        public static final Creator<Delivery> CREATOR = new Creator<Delivery>() {
            @Override
            public Delivery createFromParcel(Parcel in) {
                return new Delivery(in);
            }

            @Override
            public Delivery[] newArray(int size) {
                return new Delivery[size];
            }
        };
    }

    private static final long serialVersionUID = -7689236329706757585L;

    /**
     * Restores only the Delivery. mContext stays null after unparceling, so setField skips its
     * validation call and setAreaCodeFromPosition passes null to
     * RenewCarLicenseLogicLayer.getInstance.
     */
    protected SetDeliveryInputModel(Parcel in) {
        mDelivery = in.readParcelable(Delivery.class.getClassLoader());
    }

    public void setPoBox(CharSequence poBox) {
        setField(DELIVERY_FIELD_INPUT.PO_BOX, poBox);
    }

    /**
     * The enum-typed setters store String.valueOf of the constant, which is its toString text.
     */
    public void setMailType(MAIL_TYPE mailType) {
        setField(DELIVERY_FIELD_INPUT.MAIL_TYPE, mailType);
    }

    public void setTransactionId(CharSequence transactionId) {
        setField(DELIVERY_FIELD_INPUT.TRANSACTION_ID, transactionId);
    }

    /**
     * The Integer is stored as decimal text and then cut to the maximum length of 1; for example,
     * 9 is stored as "9".
     */
    public void setTransactionMode(Integer transactionMode) {
        setField(DELIVERY_FIELD_INPUT.TRANSACTION_MODE, transactionMode);
    }

    public void setDeliveryDate(Date deliveryDate) {
        setField(DELIVERY_FIELD_INPUT.DELIVERY_DATE, deliveryDate);
    }

    /**
     * CENTER_ID is cut to 4 characters, so 12345 would be stored as "1234".
     */
    public void setCenterId(Integer centerId) {
        setField(DELIVERY_FIELD_INPUT.CENTER_ID, centerId);
    }

    public void setEmail(CharSequence email) {
        setField(DELIVERY_FIELD_INPUT.EMAIL, email);
    }

    public void setMobile(CharSequence mobile) {
        setField(DELIVERY_FIELD_INPUT.MOBILE, mobile);
    }

    public void setPhone(CharSequence phone) {
        setField(DELIVERY_FIELD_INPUT.PHONE, phone);
    }

    public void setContactName(CharSequence contactName) {
        setField(DELIVERY_FIELD_INPUT.CONTACT_NAME, contactName);
    }

    public void setAddress1(CharSequence address1) {
        setField(DELIVERY_FIELD_INPUT.ADDRESS1, address1);
    }

    public void setAddress2(CharSequence address2) {
        setField(DELIVERY_FIELD_INPUT.ADDRESS2, address2);
    }

    /**
     * Looks up the area code for a list position and emirate through RenewCarLicenseLogicLayer,
     * then stores it like any other value.
     */
    public void setAreaCodeFromPosition(int position, EMI_CODE emiCode) {
        setField(DELIVERY_FIELD_INPUT.AREA_CODE, RenewCarLicenseLogicLayer.getInstance(mContext).getAreaCode(position, emiCode));
    }

    public void setAreaCode(int areaCode) {
        setField(DELIVERY_FIELD_INPUT.AREA_CODE, areaCode);
    }

    public void setEmirateCode(EMI_CODE emirateCode) {
        setField(DELIVERY_FIELD_INPUT.EMIRATE_CODE, emirateCode);
    }

    /**
     * Normalizes and stores a value: null and the literal text "null" both become "", then the
     * value is turned into a String and cut to the field's maximum length before it is written
     * into the matching Delivery field. The return value is ValidationState.of(true) whatever the
     * input.
     */
    public ValidationState setField(DELIVERY_FIELD_INPUT field_input, Object object) {
        if (object == null) {
            object = "";
        } else if (object.equals("null")) {
            object = "";
        }

        if (mContext != null) {
            field_input.getValidationState(mContext, String.valueOf(object));
        }
        String value = String.valueOf(object);
        final int maxLength = field_input.getMaxLength();
        // For example, a 40-character contact name keeps its first 35 characters. A length of -1
        // (date and PO box) skips truncation, and a value exactly at the limit comes back
        // unchanged from substring.
        if (maxLength > 0 && value.length() >= maxLength) {
            value = value.substring(0, maxLength);
        }

        switch (field_input) {
            case CONTACT_NAME:
                mDelivery.mContactName = value;
                break;
            case CENTER_ID:
                mDelivery.mCenterId = value;
                break;
            case TRANSACTION_ID:
                mDelivery.mTransactionId = value;
                break;
            case EMAIL:
                mDelivery.mEmail = value;
                break;
            case MOBILE:
                mDelivery.mMobile = value;
                break;
            case PHONE:
                mDelivery.mPhone = value;
                break;
            case TRANSACTION_MODE:
                mDelivery.mTransactionMode = value;
                break;
            // The original Date object is stored, not its string form. A value that is empty apart
            // from trailing whitespace (from null input) clears the date. Any non-Date object
            // fails the cast, is logged, clears the date and triggers the assertion.
            case DELIVERY_DATE:
                if (StringUtils.isEmptyIgnoringTrailingWhitespace(value)) {
                    mDelivery.mDeliveryDate = null;
                } else {
                    try {
                        mDelivery.mDeliveryDate = (Date) object;
                    } catch (ClassCastException e) {
                        Log.wtf(TAG, "Delivery date was expected to be of java.util.Date type!");
                        mDelivery.mDeliveryDate = null;
                        AssertUtils.assertFailFromThrowable(e);
                    }
                }
                break;
            case ADDRESS1:
                mDelivery.mAddress1 = value;
                break;
            case ADDRESS2:
                mDelivery.mAddress2 = value;
                break;
            case AREA_CODE:
                mDelivery.mAreaCode = value;
                break;
            case EMIRATE_CODE:
                mDelivery.mEmirateCode = value;
                break;
            case PO_BOX:
                mDelivery.mPoBox = value;
                break;
            case MAIL_TYPE:
                mDelivery.mMailType = value;
                break;
        }

        return ValidationState.of(true);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels only the Delivery, and Delivery's own CREATOR handles the field layout.
        dest.writeParcelable(mDelivery, 0);
    }

    public static final Creator<SetDeliveryInputModel> CREATOR = new Creator<SetDeliveryInputModel>() {
        @Override
        public SetDeliveryInputModel createFromParcel(Parcel in) {
            return new SetDeliveryInputModel(in);
        }

        @Override
        public SetDeliveryInputModel[] newArray(int size) {
            return new SetDeliveryInputModel[size];
        }
    };
}
