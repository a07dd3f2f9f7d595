/*
 * Holds one payable bill for the payment screens: its identifier, nickname, balance and amount,
 * payable limits, service details, claim data and payment-security flags. It also carries UI
 * state. The selected flag is read and written by AllServicesBillAdapter, while isChecked and
 * isHeader belong to the IBillInfo contract. The account is transient, so serialization that
 * honours the modifier leaves it out. is3DSEnabled and isSecurePaymentNew derive their answer from
 * two flags rather than returning a field directly.
 */
package ae.gov.telvetro.mpay.control.payment;

import ae.gov.telvetro.mpay.control.IBillInfo;
import ae.gov.telvetro.mpay.model.payment.Account;

import java.util.HashMap;

public class Bill implements IBillInfo {

    private String identifier;
    /**
     * Public and read directly as well as through getBalance. The adapter prints it with
     * String.valueOf.
     */
    public float balance;
    private boolean topup;
    private String note;
    /**
     * Separate from isChecked: toggling one never changes the other.
     */
    private boolean selected;
    private String nickName;
    private float amount;
    private String serviceId;
    private String serviceName;
    private double maxPayableAmount;
    private double minPayableAmount;

    private String serviceCode;
    private boolean securePayment;
    private boolean is3DSEnabled;
    private boolean isMOTOEnabled;
    private String partialPayment;
    /**
     * Backs the IBillInfo isChecked/setChecked pair, independent of the selected flag.
     */
    private boolean isChecked;
    private String isBillClaimKey;
    private HashMap<String,String>  customerClaimsList;
    public String minMaxBalance;
    /**
     * Defaults to true until setIsMultiAccount3DEnabled changes it.
     */
    public boolean isMultiAccount3DEnabled = true;

    private boolean isHeader = false;

    /**
     * Starts as an empty map, but setIdentifiers stores whatever it is given, including null.
     */
    private HashMap<String, String> identifiers =new HashMap<String, String>();

    /**
     * Reads a field declared further down; it defaults to false until set.
     */
    public boolean getIsBillPayAble() {
        return isBillPayAble;
    }

    public void setIsBillPayAble(boolean billPayAble) {
        isBillPayAble = billPayAble;
    }

    public boolean getIsBillPayAbleError() {
        return isBillPayAbleError;
    }

    public void setIsBillPayAbleError(boolean billPayAbleError) {
        isBillPayAbleError = billPayAbleError;
    }

    private boolean isBillPayAble= false;
    private boolean isBillPayAbleError=false;

    /**
     * Transient, so it is skipped by serialization that honours the modifier and must be set again
     * after such a round trip.
     */
    private transient Account account;

    public String getIsBillClaimKey() {
        return isBillClaimKey;
    }

    public void setIsBillClaimKey(String isBillClaimKey) {
        this.isBillClaimKey = isBillClaimKey;
    }

    public HashMap<String, String> getIdentifiers() {
        return identifiers;
    }

    public void setIdentifiers(HashMap<String, String> identifiers) {
        this.identifiers = identifiers;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

   /**
    * super.clone copies fields shallowly, so a clone shares the identifiers map, the
    * customerClaimsList map and the account with the original.
    */
   @Override
    protected Bill clone() throws CloneNotSupportedException {
        return (Bill)super.clone();
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setTopup(boolean topup) {
        this.topup = topup;
    }

    public boolean isTopup() {
        return topup;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public double getMaxPayableAmount() {
        return maxPayableAmount;
    }

    public void setMaxPayableAmount(double maxPayableAmount) {
        this.maxPayableAmount = maxPayableAmount;
    }

    public double getMinPayableAmount() {
        return minPayableAmount;
    }

    public void setMinPayableAmount(double minPayableAmount) {
        this.minPayableAmount = minPayableAmount;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public boolean isSecurePayment() {
        return securePayment;
    }

    public void setSecurePayment(boolean securePayment) {
        this.securePayment = securePayment;
    }

    /**
     * Returns the raw 3DS field without the MOTO check applied by is3DSEnabled.
     */
    public boolean isIs3DSEnabled() {
        return is3DSEnabled;
    }

    public void setIs3DSEnabled(boolean is3DSEnabled) {
        this.is3DSEnabled = is3DSEnabled;
    }

    public boolean isMOTOEnabled() {
        return isMOTOEnabled;
    }

    public void setMOTOEnabled(boolean MOTOEnabled) {
        isMOTOEnabled = MOTOEnabled;
    }

    @Override
    public boolean isMultiAccount3DEnabled() {
        return isMultiAccount3DEnabled;
    }

    public void setIsMultiAccount3DEnabled(boolean isMultiAccount3DEnabled) {
        this.isMultiAccount3DEnabled = isMultiAccount3DEnabled;
    }

    public HashMap<String, String> getCustomerClaimsList() {
        return customerClaimsList;
    }

    public void setCustomerClaimsList(HashMap<String, String> customerClaimsList) {
        this.customerClaimsList = customerClaimsList;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public String getPartialPayment() {
        return partialPayment;
    }

    public void setPartialPayment(String partialPayment) {
        this.partialPayment = partialPayment;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    /**
     * Gives the same result as is3DSEnabled and ignores the securePayment field. For example, 3DS
     * true with MOTO false gives true.
     */
    public boolean isSecurePaymentNew() {
        return is3DSEnabled && !isMOTOEnabled;
    }

    // 3DS applies only when MOTO is not enabled
    @Override
    public boolean is3DSEnabled() {
        // With 3DS true and MOTO true the result is false. With 3DS false the result is always
        // false, whatever MOTO holds.
        return is3DSEnabled && !isMOTOEnabled;
    }
}
