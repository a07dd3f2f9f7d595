package ae.gov.telvetro.mdubai.microapps.renewcarlicense.response;

import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.RTACenter;
import ae.gov.telvetro.utils.LocalizationUtility;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * The names and coordinates of an RTA place in a reply, as an office (CenterResponse) and a kiosk
 * (KioskLocationResponse) both give them; each gives its own id and calendar.
 */
public abstract class RTAPlaceResponse implements RTACenter {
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
    public String toString() {
        return getName();
    }
}
