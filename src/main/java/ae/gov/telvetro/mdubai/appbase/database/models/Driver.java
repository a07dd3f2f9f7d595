package ae.gov.telvetro.mdubai.appbase.database.models;

import ae.gov.telvetro.mdubai.microapps.mycar.business.MyCarLogicLayer;
import ae.gov.telvetro.utils.CallbackHandler;

import android.content.Context;

import java.io.Serializable;

/**
 * A driver whose driving licence the user follows, kept as a user data record
 * (MyCarLogicLayer.USER_DATA_DRIVER): the licence's number and the traffic file it is issued on.
 */
public class Driver implements Serializable {

    private static final long serialVersionUID = 1L;

    private String nickName;
    private String licenseNumber;
    private String trafficFileNumber;

    /**
     * Asks the traffic department for this driver's licence. The handler gets 1 with the
     * DRLInfoResult, -1 when the traffic file holds no such licence, or 2 with the error when the
     * service could not be reached.
     */
    public void loadDetails(Context context, int serviceId, CallbackHandler handler) {
        new MyCarLogicLayer(context, serviceId).loadDriverDetails(this, handler);
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getTrafficFileNumber() {
        return trafficFileNumber;
    }

    public void setTrafficFileNumber(String trafficFileNumber) {
        this.trafficFileNumber = trafficFileNumber;
    }
}
