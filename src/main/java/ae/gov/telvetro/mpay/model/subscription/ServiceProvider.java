package ae.gov.telvetro.mpay.model.subscription;

import java.io.Serializable;

/**
 * An mPay service provider (entity) the user can pay or subscribe to. id is the provider's mPay
 * id; serviceId and code are set to the app service it is opened for.
 */
public class ServiceProvider implements Serializable {

    private String id;
    private int serviceId;
    private String code;
    private String enName;
    private String arName;

    public String getId() {
        return id;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEnName() {
        return enName;
    }

    public String getArName() {
        return arName;
    }
}
