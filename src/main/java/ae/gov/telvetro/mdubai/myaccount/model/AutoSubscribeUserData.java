package ae.gov.telvetro.mdubai.myaccount.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Body of a record of the accounts that the user took out of the auto-subscription offer (user
 * data type 25): the service's code and the account's claims, so that the same account is not
 * offered again.
 */
public class AutoSubscribeUserData implements Serializable {

    private String serviceCode;
    private Map<String, String> customerServiceClaims;

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public Map<String, String> getCustomerServiceClaims() {
        return customerServiceClaims;
    }

    public void setCustomerServiceClaims(Map<String, String> customerServiceClaims) {
        this.customerServiceClaims = customerServiceClaims;
    }
}
