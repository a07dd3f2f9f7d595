package ae.gov.telvetro.mdubai.microapps.renewcarlicense.response;

import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.RTACenter;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.AvailableDeliveryResponse.AvailableDeliveryDateResponse;
import ae.gov.telvetro.utils.LocalizationUtility;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * An RTA kiosk where the renewed licence is collected. Kiosks keep no calendar: the licence is
 * there on the day.
 */
public class KioskLocationResponse implements DSGJsonResponse, RTACenter {
    @Expose
    @SerializedName("id")
    private Integer mId;

    @Expose
    @SerializedName("nameEn")
    private String mNameEn;

    @Expose
    @SerializedName("nameAr")
    private String mNameAr;

    @Expose
    @SerializedName("latitude")
    private Double mLatitude;

    @Expose
    @SerializedName("longitude")
    private Double mLongitude;

    @Override
    public Integer getId() {
        return mId;
    }

    @Override
    public String getName() {
        return LocalizationUtility.isArabic() && mNameAr != null ? mNameAr : mNameEn;
    }

    @Override
    public String getName(Locale locale) {
        return Locale.ENGLISH.equals(locale) ? mNameEn : mNameAr;
    }

    @Override
    public LatLng getGoogleMapsCoordinates() {
        return mLatitude == null || mLongitude == null ? null : new LatLng(mLatitude, mLongitude);
    }

    @Override
    public AvailableDeliveryDateResponse[] getCenterCalendarInformation() {
        return new AvailableDeliveryDateResponse[0];
    }

    @Override
    public String toString() {
        return getName();
    }
}
