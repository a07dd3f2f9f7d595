/*
 * Holds one payable service as Gson reads it from JSON: its names, numeric type code, amount
 * limits, payment-feature flags, and the customer's accounts and bills. Gson fills the fields by
 * their serialized names. writeToParcel and the Parcel constructor copy most of them in one fixed
 * order so the object can pass between Android components. The type helpers map the type code to
 * top-up, bill, voucher or donation. isSecurePaymentNew combines the 3DS and MOTO flags into one
 * answer.
 */
package ae.gov.telvetro.mpay.model.payment;

import ae.gov.telvetro.mpay.control.payment.Bill;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServiceBills implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("enName")
    private String enName;
    @SerializedName("arName")
    private String arName;
    @SerializedName("accounts")
    private List<Account> accounts;

    /**
     * Not written to or read from the parcel, so an instance rebuilt through CREATOR starts with
     * an empty bills list.
     */
    private List<Bill> bills;

    @SerializedName("status")
    private String status;

    @SerializedName("multiVoucherPaymentEnabled")
    private boolean multiVoucherPaymentEnabled;

    @SerializedName("pushNotificationEnabled")
    private boolean pushNotificationEnabled;

    @SerializedName("type")
    private Integer serviceType;

    @SerializedName("serviceCode")
    private String serviceCode;

    @SerializedName("maximumAmount")
    private Long maximumAmount;

    @SerializedName("minimumAmount")
    private Long minimumAmount;


    @SerializedName("quickPaymentEnabled")
    private boolean quickPaymentEnabled;

    /**
     * Defaults to true, and the no-argument constructor repeats this, so JSON that omits the key
     * leaves partial payment allowed; breakDownAllowed and isMultiAccount3DEnabled follow the same
     * rule.
     */
    @SerializedName("partialPaymentAllowed")
    private boolean partialPaymentAllowed = true;

    @SerializedName("breakDownAllowed")
    private boolean breakDownAllowed = true;

    /**
     * Not parceled, so after a parcel round trip it is null.
     */
    @SerializedName("serviceOrder")
    private Integer serviceOrder;

    @SerializedName("isMultiAccount3DSEnabled")
    private boolean isMultiAccount3DEnabled = true;

    @SerializedName("securePayment")
    private boolean securePayment;

    /**
     * Public as well as exposed through is3DSEnabled(); isSecurePaymentNew reads it together with
     * isMOTOEnabled.
     */
    @SerializedName("is3DSEnabled")
    public boolean is3DSEnabled;

    @SerializedName("isMOTOEnabled")
    private boolean isMOTOEnabled;

    /**
     * Values of the JSON type field compared by isTopupService, isBillService, isVoucherService
     * and isDonationService; a null or any other value makes all four return false.
     */
    private static final Integer TOPUP_SERVICE = 1;
    private static final Integer BILL_SERVICE = 2;
    private static final Integer VOUCHER_SERVICE = 3;
    private static final Integer DONATION_SERVICE = 4;

    /**
     * Not parceled, so after a parcel round trip it is false.
     */
    @SerializedName("favoriteEnabled")
    private boolean favoriteEnabled;

    /**
     * Sets the same defaults as the field initializers and creates empty mutable lists, so
     * addAccount works before any JSON or setAccounts call.
     */
    public ServiceBills() {
        partialPaymentAllowed = true;
        breakDownAllowed = true;
        isMultiAccount3DEnabled = true;
        accounts = new ArrayList<>();
        bills = new ArrayList<>();

    }

    public boolean isPushNotificationEnabled() {
        return pushNotificationEnabled;
    }

    public void setPushNotificationEnabled(boolean pushNotificationEnabled) {
        this.pushNotificationEnabled = pushNotificationEnabled;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getArName() {
        return arName;
    }

    public void setArName(String arName) {
        this.arName = arName;
    }

    public boolean isMultiVoucherPaymentEnabled() {
        return multiVoucherPaymentEnabled;
    }

    public void setMultiVoucherPaymentEnabled(boolean multiVoucherPaymentEnabled) {
        this.multiVoucherPaymentEnabled = multiVoucherPaymentEnabled;
    }

    public boolean isQuickPaymentEnabled() {
        return quickPaymentEnabled;
    }

    public void setQuickPaymentEnabled(boolean quickPaymentEnabled) {
        this.quickPaymentEnabled = quickPaymentEnabled;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public Long getMaximumAmount() {
        return maximumAmount;
    }

    public void setMaximumAmount(Long maximumAmount) {
        this.maximumAmount = maximumAmount;
    }

    public Long getMinimumAmount() {
        return minimumAmount;
    }

    public void setMinimumAmount(Long minimumAmount) {
        this.minimumAmount = minimumAmount;
    }


    /**
     * Requires accounts to be non-null, which holds unless setAccounts or the JSON set it to null.
     */
    public void addAccount(Account account) {
        this.accounts.add(account);
    }

    /**
     * Returns the live list, so changes the caller makes also change this object.
     */
    public List<Account> getAccounts() {
        return accounts;
    }


    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }

    public boolean isTopupService() {
        // Calling equals on the constant rather than on serviceType keeps a null type from
        // throwing and gives false. Integer.equals compares values, so any Integer 1 matches.
        return TOPUP_SERVICE.equals(serviceType);
    }

    public boolean isDonationService() {
        return DONATION_SERVICE.equals(serviceType);
    }

    public boolean isVoucherService() {
        return VOUCHER_SERVICE.equals(serviceType);
    }

    public boolean isBillService() {
        return BILL_SERVICE.equals(serviceType);
    }


    public boolean isPartialPaymentAllowed() {
        return partialPaymentAllowed;
    }

    public void setPartialPaymentAllowed(boolean partialPaymentAllowed) {
        this.partialPaymentAllowed = partialPaymentAllowed;
    }

    public boolean isBreakDownAllowed() {
        return breakDownAllowed;
    }

    public void setBreakDownAllowed(boolean breakDownAllowed) {
        this.breakDownAllowed = breakDownAllowed;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public boolean isSecurePayment() {
        return securePayment;
    }

    public void setSecurePayment(boolean securePayment) {
        this.securePayment = securePayment;
    }

    public boolean is3DSEnabled() {
        return is3DSEnabled;
    }

    public void setIs3DSEnabled(boolean is3DSEnabled) {
        this.is3DSEnabled = is3DSEnabled;
    }

    public boolean isMOTOEnabled() {
        return isMOTOEnabled;
    }

    public void setMOTOEnabled(boolean isMOTOEnabled) {
        this.isMOTOEnabled = isMOTOEnabled;
    }

    public boolean isSecurePaymentNew(){
        // True only when 3DS is on and MOTO is off. For example, 3DS true with MOTO false gives
        // true, and every other pair gives false. The securePayment field plays no part.
        return is3DSEnabled() && !isMOTOEnabled();
    }


    public boolean isMultiAccount3DEnabled() {
        return isMultiAccount3DEnabled;
    }

    public void setIsMultiAccount3DEnabled(boolean isMultiAccount3DEnabled) {
        this.isMultiAccount3DEnabled = isMultiAccount3DEnabled;
    }

    public List<Bill> getBills() {
        return bills;
    }

    public void setBills(List<Bill> bills) {
        this.bills = bills;
    }


    public static final Parcelable.Creator<ServiceBills> CREATOR = new Parcelable.Creator<ServiceBills>() {
        @Override
        public ServiceBills createFromParcel(Parcel in) {
            return new ServiceBills(in);
        }

        @Override
        public ServiceBills[] newArray(int size) {
            return new ServiceBills[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field in one without the
     * other shifts every later value. The defaults set first are overwritten by the parcel, except
     * bills, which stays empty.
     */
    protected ServiceBills(Parcel in) {
        partialPaymentAllowed = true;
        breakDownAllowed = true;
        isMultiAccount3DEnabled = true;
        accounts = new ArrayList<>();
        bills = new ArrayList<>();
        id = in.readString();
        enName = in.readString();
        arName = in.readString();
        status = in.readString();
        // Each boolean travels as one byte: 0 reads as false and any other value as true.
        multiVoucherPaymentEnabled = in.readByte() != 0x00;
        pushNotificationEnabled = in.readByte() != 0x00;
        // readValue pairs with writeValue, which tags the value's type and can carry null, so a
        // missing type or limit comes back as null.
        serviceType = (Integer) in.readValue(Integer.class.getClassLoader());
        serviceCode = in.readString();
        maximumAmount = (Long) in.readValue(Long.class.getClassLoader());
        minimumAmount = (Long) in.readValue(Long.class.getClassLoader());
        quickPaymentEnabled = in.readByte() != 0x00;
        partialPaymentAllowed = in.readByte() != 0x00;
        breakDownAllowed = in.readByte() != 0x00;
        securePayment = in.readByte() != 0x00;
        is3DSEnabled = in.readByte() != 0x00;
        isMOTOEnabled = in.readByte() != 0x00;
        isMultiAccount3DEnabled = in.readByte() != 0x00;
        // Replaces the empty list created above with the elements writeTypedList stored, each
        // rebuilt by Account.CREATOR.
        accounts = in.createTypedArrayList(Account.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(enName);
        dest.writeString(arName);
        dest.writeString(status);
        dest.writeByte((byte) (multiVoucherPaymentEnabled ? 0x01 : 0x00));
        dest.writeByte((byte) (pushNotificationEnabled ? 0x01 : 0x00));
        dest.writeValue(serviceType);
        dest.writeString(serviceCode);
        dest.writeValue(maximumAmount);
        dest.writeValue(minimumAmount);
        dest.writeByte((byte) (quickPaymentEnabled ? 0x01 : 0x00));
        dest.writeByte((byte) (partialPaymentAllowed ? 0x01 : 0x00));
        dest.writeByte((byte) (breakDownAllowed ? 0x01 : 0x00));
        dest.writeByte((byte) (securePayment ? 0x01 : 0x00));
        dest.writeByte((byte) (is3DSEnabled ? 0x01 : 0x00));
        dest.writeByte((byte) (isMOTOEnabled ? 0x01 : 0x00));
        dest.writeByte((byte) (isMultiAccount3DEnabled ? 0x01 : 0x00));
        dest.writeTypedList(accounts);
    }

    /**
     * Returns false for every instance, whatever its state.
     */
    public boolean isChecked() {
        return false;
    }


    /**
     * Copies the names, code, type, id and securePayment of the given service onto this one;
     * accounts, bills, limits and the other flags keep their current values. The argument must be
     * non-null.
     */
    public void copyWithoutAccounts(ServiceBills serviceBills) {
        this.setArName(serviceBills.getArName());
        this.setEnName(serviceBills.getEnName());
        this.setServiceCode(serviceBills.getServiceCode());
        this.setServiceType(serviceBills.getServiceType());
        this.setId(serviceBills.getId());
        this.setSecurePayment(serviceBills.isSecurePayment());
    }
}
