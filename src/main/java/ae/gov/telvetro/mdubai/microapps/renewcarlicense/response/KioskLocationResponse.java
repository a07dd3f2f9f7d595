package ae.gov.telvetro.mdubai.microapps.renewcarlicense.response;

import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.AvailableDeliveryResponse.AvailableDeliveryDateResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An RTA kiosk where the renewed licence is collected. Kiosks keep no calendar: the licence is
 * there on the day.
 */
public class KioskLocationResponse extends RTAPlaceResponse implements DSGJsonResponse {
    @Expose
    @SerializedName("id")
    private Integer mId;

    @Override
    public Integer getId() {
        return mId;
    }

    @Override
    public AvailableDeliveryDateResponse[] getCenterCalendarInformation() {
        return new AvailableDeliveryDateResponse[0];
    }
}
