package ae.gov.telvetro.mpay.model.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The mPay payment service's answer for one service of a payment: the service and the outcome of
 * each of its accounts, in the order they were sent.
 */
public class PaymentResponse implements Serializable {

    @SerializedName("serviceId")
    private String serviceId;

    @SerializedName("serviceCode")
    private String serviceCode;

    @SerializedName("enName")
    private String serviceName;

    @SerializedName("arName")
    private String serviceNameAr;

    @SerializedName("accountPayments")
    private List<AccountPayment> accountPayments = new ArrayList<>();

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceNameAr() {
        return serviceNameAr;
    }

    public List<AccountPayment> getAccountPayments() {
        return accountPayments;
    }
}
