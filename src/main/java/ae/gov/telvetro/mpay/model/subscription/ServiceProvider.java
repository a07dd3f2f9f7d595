package ae.gov.telvetro.mpay.model.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import ae.gov.telvetro.mpay.model.payment.ServiceBills;

import java.io.Serializable;
import java.util.List;

/**
 * An mPay service provider (entity) the user can pay or subscribe to. id is the provider's mPay
 * id; serviceId and code are set to the app service it is opened for.
 */
public class ServiceProvider implements Serializable, Parcelable {

    private String id;
    private int serviceId;
    private String code;
    private String enName;
    private String arName;
    /** The provider's services with the customer's accounts, as the pay-all list sends them. */
    private List<ServiceBills> services;

    public ServiceProvider() {
    }

    protected ServiceProvider(Parcel in) {
        id = in.readString();
        serviceId = in.readInt();
        code = in.readString();
        enName = in.readString();
        arName = in.readString();
    }

    public static final Creator<ServiceProvider> CREATOR = new Creator<ServiceProvider>() {
        @Override
        public ServiceProvider createFromParcel(Parcel in) {
            return new ServiceProvider(in);
        }

        @Override
        public ServiceProvider[] newArray(int size) {
            return new ServiceProvider[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(serviceId);
        dest.writeString(code);
        dest.writeString(enName);
        dest.writeString(arName);
    }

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

    public List<ServiceBills> getServices() {
        return services;
    }
}
