/*
 * A plain serializable holder for one account to unlink: its nickname, its service id and code,
 * and the service's two names. Each field has an unchecked getter and setter and starts null until
 * it is set, so a reader must cope with any of them being absent.
 */
package ae.gov.telvetro.mdubai.myaccount.model;

import java.io.Serializable;

/**
 * An account that auto-subscription linked once and that its provider no longer holds for the
 * customer: unlinked by its nickname and service code.
 */
public class AutoUnSubscribeAccount implements Serializable {

    private String nickName;
    private String serviceId;
    private String serviceCode;
    private String serviceNameEN;
    private String serviceNameAR;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceNameEN() {
        return serviceNameEN;
    }

    public void setServiceNameEN(String serviceNameEN) {
        this.serviceNameEN = serviceNameEN;
    }

    public String getServiceNameAR() {
        return serviceNameAR;
    }

    public void setServiceNameAR(String serviceNameAR) {
        this.serviceNameAR = serviceNameAR;
    }
}
