package ae.gov.telvetro.mpay.model.subscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One service of an mPay entity (service provider) that is active for payment now: its mPay id and
 * code, its names in both languages, and whether it is paid through the 3-D Secure page.
 */
public class ActiveEntityService implements Serializable {

    @SerializedName("serviceId")
    private String serviceId;

    @SerializedName("serviceCode")
    private String serviceCode;

    @SerializedName("serviceNameEn")
    private String serviceNameEn;

    @SerializedName("serviceNameAr")
    private String serviceNameAr;

    @SerializedName("is3DSEnabled")
    private boolean is3DSEnabled;

    /** The service's payment type as text: "1" top-up, "2" bill, "3" voucher, "4" donation. */
    @SerializedName("type")
    private String serviceType;

    @SerializedName("isMOTOEnabled")
    private boolean isMOTOEnabled;

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceNameEn() {
        return serviceNameEn;
    }

    public String getServiceNameAr() {
        return serviceNameAr;
    }

    public String getServiceType() {
        return serviceType;
    }

    public boolean isMOTOEnabled() {
        return isMOTOEnabled;
    }

    public boolean is3DSEnabled() {
        return is3DSEnabled;
    }
}
