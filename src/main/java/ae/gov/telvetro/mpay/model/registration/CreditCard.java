/*
 * Models a saved payment card or wallet entry that Gson reads from JSON, with its limits, OTP
 * flags and a display mask of the number. The mask lives in a transient field that
 * updateMaskedCreditCard rebuilds when called from setCardNumber, setMaskedCreditCartNumber or
 * getMaskedCreditCardNumber. A NOQODI code shows the wallet id instead of the mask. Only eight
 * fields go through the Parcelable form, and on the receiving side the rest return to the
 * constructor defaults.
 */
package ae.gov.telvetro.mpay.model.registration;

import ae.gov.telvetro.mpay.model.paymentoptions.PaymentCode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreditCard implements Parcelable {

    public static final String PAYMENT_TYPE_ID = "1";

    @SerializedName("creditCardId")
    private String creditCardId;

    @SerializedName("creditCardExpiryDate")
    private String expiryDate;

    @SerializedName("creditCardNumber")
    private String cardNumber;

    @SerializedName("creditCardVerificationNumber")
    private String verificationNumber;

    @SerializedName("paymentTypeId")
    private String paymentTypeId;

    @SerializedName("walletId")
    private String walletId;

    @SerializedName("type")
    private String cardType;

    @SerializedName("defaultCard")
    private boolean isDefault;

    @SerializedName("validationEnabled")
    private boolean validationEnabled;

    @SerializedName("payOTPRequired")
    private boolean payOTPRequired;

    @SerializedName("regOTPRequired")
    private boolean regOTPRequired;

    @SerializedName("maximumAmount")
    private int maximumAmount;

    @SerializedName("maximumNoTransactions")
    private int maximumNoTransactions;

    @SerializedName("paymentOptionId")
    private int paymentOptionId;

    @SerializedName("balance")
    private double balance;

    @SerializedName("nickname")
    String nickname;

    @SerializedName("code")
    PaymentCode code;

    /**
     * transient keeps both Gson and Java serialization from reading or writing it. It stays null
     * until a method that calls updateMaskedCreditCard runs.
     */
    private transient String maskedCreditCartNumber;

    /**
     * Both public constructors and the Parcel constructor set the same defaults: validation starts
     * enabled, and every other flag and number starts off or zero.
     */
    public CreditCard(String expiryDate, String cardNumber, String verificationNumber, String paymentTypeId) {
        isDefault = false;
        validationEnabled = true;
        payOTPRequired = false;
        regOTPRequired = false;
        maximumAmount = 0;
        maximumNoTransactions = 0;
        paymentOptionId = 0;
        balance = 0.0;
        nickname = "";
        code = null;
        this.expiryDate = expiryDate;
        this.cardNumber = cardNumber;
        this.verificationNumber = verificationNumber;
        this.paymentTypeId = paymentTypeId;
    }

    /**
     * Gson uses this constructor, so a card whose JSON lacks validationEnabled keeps it true and a
     * missing nickname stays empty.
     */
    public CreditCard() {
        isDefault = false;
        validationEnabled = true;
        payOTPRequired = false;
        regOTPRequired = false;
        maximumAmount = 0;
        maximumNoTransactions = 0;
        paymentOptionId = 0;
        balance = 0.0;
        nickname = "";
        code = null;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Masks and caches the given text; cardNumber itself is not changed.
     */
    public void setMaskedCreditCartNumber(String maskedCreditCard) {
        updateMaskedCreditCard(maskedCreditCard);
    }

    public String getMaskedCreditCardNumber() {
        // For a NOQODI entry the wallet id is returned as it is, without masking, and the cached
        // mask is left untouched.
        if(code == PaymentCode.NOQODI){
            return walletId;
        }
        // Recomputed on every call, so the result follows the current cardNumber even when the
        // card came from JSON and no setter ran.
        updateMaskedCreditCard(cardNumber);
        return maskedCreditCartNumber;
    }

    private void updateMaskedCreditCard(String maskedCreditCard){
        // A number shorter than four characters is kept whole, so "12" gives "•••• 12".
        if (maskedCreditCard != null){
            // Four bullets, a space and the card's last four. For example, "************1234"
            // and "411111******1234" become "•••• 1234". A null input gives "".
            maskedCreditCartNumber = "\u2022\u2022\u2022\u2022 " + maskedCreditCard.substring(Math.max(0, maskedCreditCard.length() - 4));
        } else {
            maskedCreditCartNumber = "";
        }
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        // Keeps the cached mask in step with the new number.
        setMaskedCreditCartNumber(cardNumber);
    }

    public String getVerificationNumber() {
        return verificationNumber;
    }

    public void setVerificationNumber(String verificationNumber) {
        this.verificationNumber = verificationNumber;
    }

    public String getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(String paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public boolean isValidationEnabled() {
        return validationEnabled;
    }

    public void setValidationEnabled(boolean validationEnabled) {
        this.validationEnabled = validationEnabled;
    }

    public String getCreditCardId() {
        return creditCardId;
    }

    public void setCreditCardId(String creditCardId) {
        this.creditCardId = creditCardId;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }


    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * Same effect as setIsDefault: both write isDefault.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * Reads in the order writeToParcel writes. Going through setCardNumber also fills the mask.
     * walletId, code, the limits, the OTP flags, nickname and balance keep the defaults set above.
     */
    private CreditCard(Parcel in) {
        isDefault = false;
        validationEnabled = true;
        payOTPRequired = false;
        regOTPRequired = false;
        maximumAmount = 0;
        maximumNoTransactions = 0;
        paymentOptionId = 0;
        balance = 0.0;
        nickname = "";
        code = null;
        setCreditCardId(in.readString());
        setCardType(in.readString());
        setIsDefault(in.readByte() != 0);
        setExpiryDate(in.readString());
        setCardNumber(in.readString());
        setVerificationNumber(in.readString());
        setPaymentTypeId(in.readString());
        setValidationEnabled(in.readByte() != 0);

    }

    public static final Parcelable.Creator<CreditCard> CREATOR = new Parcelable.Creator<CreditCard>() {
        @Override
        public CreditCard createFromParcel(Parcel in) {
            return new CreditCard(in);
        }

        @Override
        public CreditCard[] newArray(int size) {
            return new CreditCard[size];
        }
    };

    public int getMaximumAmount() {
        return maximumAmount;
    }

    public void setMaximumAmount(int maximumAmount) {
        this.maximumAmount = maximumAmount;
    }

    public int getMaximumNoTransactions() {
        return maximumNoTransactions;
    }

    public void setMaximumNoTransactions(int maximumNoTransactions) {
        this.maximumNoTransactions = maximumNoTransactions;
    }

    public int getPaymentOptionId() {
        return paymentOptionId;
    }

    public void setPaymentOptionId(int paymentOptionId) {
        this.paymentOptionId = paymentOptionId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public PaymentCode getCode() {
        return code;
    }

    public boolean isCreditCard() {
        // A null code, as left by the constructors or by a parcel round trip, counts as a credit
        // card.
        return this.code == null || this.code == PaymentCode.CREDIT_CARD;
    }

    public void setCode(PaymentCode code) {
        this.code = code;
    }

    /**
     * Returns the cached mask without recomputing it, unlike getMaskedCreditCardNumber. It is null
     * if no masking method has run yet, and it ignores the NOQODI case.
     */
    public String getMaskedCreditCartNumber() {
        return maskedCreditCartNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getCreditCardId());
        dest.writeString(getCardType());
        dest.writeByte((byte) (isDefault() ? 1 : 0));
        dest.writeString(getExpiryDate());
        dest.writeString(getCardNumber());
        dest.writeString(getVerificationNumber());
        dest.writeString(getPaymentTypeId());
        dest.writeByte((byte) (isValidationEnabled() ? 1 : 0));
    }

    public boolean isPayOTPRequired() {
        return payOTPRequired;
    }

    /**
     * Same as isPayOTPRequired, for callers that name the property payOTPRequired.
     */
    public boolean getPayOTPRequired() {
        return payOTPRequired;
    }

    public void setPayOTPRequired(boolean payOTPRequired) {
        this.payOTPRequired = payOTPRequired;
    }

    public boolean isRegOTPRequired() {
        return regOTPRequired;
    }

    /**
     * Same as isRegOTPRequired, for callers that name the property regOTPRequired.
     */
    public boolean getRegOTPRequired() {
        return regOTPRequired;
    }

    public void setRegOTPRequired(boolean regOTPRequired) {
        this.regOTPRequired = regOTPRequired;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
