package ae.gov.telvetro.mdubai.myaccount.model;

import ae.gov.telvetro.mpay.model.subscription.ActiveEntityService;
import ae.gov.telvetro.mpay.model.subscription.CustomerServiceClaim;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An account that a provider holds for the customer and that auto-subscription offers to link:
 * the mPay service it is linked to, its number and nickname, and the claims that the service's
 * subscription takes. It is offered checked; the user unchecks the ones not to link.
 */
public abstract class AutoSubscribeAccount implements Serializable {

    private String serviceId;
    private String serviceCode;
    private String serviceNameEN;
    private String serviceNameAR;
    private String accountNumber;
    private String nickName;
    private List<CustomerServiceClaim> claims = new ArrayList<>();
    private boolean checked = true;

    /** Takes the service's id, code and names. */
    protected void setService(ActiveEntityService service) {
        serviceId = service.getServiceId();
        serviceCode = service.getServiceCode();
        serviceNameEN = service.getServiceNameEn();
        serviceNameAR = service.getServiceNameAr();
    }

    protected void addClaim(String name, String value) {
        claims.add(new CustomerServiceClaim(name, value));
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceNameEN() {
        return serviceNameEN;
    }

    public String getServiceNameAR() {
        return serviceNameAR;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    protected void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getNickName() {
        return nickName;
    }

    protected void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<CustomerServiceClaim> getClaims() {
        return claims;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
