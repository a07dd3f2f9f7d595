package ae.gov.telvetro.mpay.model.subscription;

import java.io.Serializable;
import java.util.List;

/**
 * A customer's account linked to a provider's service: its fields (claims), nickname (and the
 * nickname it had before an edit), the service's code and its auto-payment settings.
 */
public class Subscription implements Serializable {

    /** The type of an account that auto-subscription linked (the user linked none of its own). */
    public static final String SUBSCRIPTION_TYPE_AUTO = "AUTO";

    private List<CustomerServiceClaim> customerClaimsList;
    private String oldNickName;
    private String accountNickName;
    private String serviceCode;
    private String accountDesc;
    private AutoRechargeInfo autoRechargeInfo;
    private String subscriptionType;

    public List<CustomerServiceClaim> getCustomerClaimsList() {
        return customerClaimsList;
    }

    public void setCustomerClaimsList(List<CustomerServiceClaim> customerClaimsList) {
        this.customerClaimsList = customerClaimsList;
    }

    public String getOldNickName() {
        return oldNickName;
    }

    public void setOldNickName(String oldNickName) {
        this.oldNickName = oldNickName;
    }

    public String getAccountNickName() {
        return accountNickName;
    }

    public void setAccountNickName(String accountNickName) {
        this.accountNickName = accountNickName;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public AutoRechargeInfo getAutoRechargeInfo() {
        return autoRechargeInfo;
    }

    public void setAutoRechargeInfo(AutoRechargeInfo autoRechargeInfo) {
        this.autoRechargeInfo = autoRechargeInfo;
    }

    public String getAccountDesc() {
        return accountDesc;
    }

    public void setAccountDesc(String accountDesc) {
        this.accountDesc = accountDesc;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }
}
