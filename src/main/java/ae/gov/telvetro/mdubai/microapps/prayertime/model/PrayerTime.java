package ae.gov.telvetro.mdubai.microapps.prayertime.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A day's prayer times of a city as the prayer times service gives them, each "hh:mm a" in
 * English ("04:58 AM"), with Imsak (the start of the fast) for the Ramadan timetable.
 */
public class PrayerTime implements Parcelable {

    /**
     * The day's times in the order of the day; the first six are the ones the prayer screens list,
     * Imsak (Ramadan only) comes last.
     */
    public enum PRAYER_TIME {
        FAJR, SHOROOQ, DOHUR, ASR, MAGRIB, ISHA, IMSAK
    }

    @SerializedName("imsak")
    private String imsakTime;
    @SerializedName("fajr")
    private String fajrTime;
    @SerializedName("shorooq")
    private String shorooqTime;
    @SerializedName("dohur")
    private String dohurTime;
    @SerializedName("asr")
    private String asrTime;
    @SerializedName("maghrib")
    private String maghribTime;
    @SerializedName("isha")
    private String ishaTime;
    @SerializedName("cityEnglish")
    private String cityEnglish;
    @SerializedName("cityArabic")
    private String cityArabic;

    public PrayerTime() {
    }

    protected PrayerTime(Parcel in) {
        imsakTime = in.readString();
        fajrTime = in.readString();
        shorooqTime = in.readString();
        dohurTime = in.readString();
        asrTime = in.readString();
        maghribTime = in.readString();
        ishaTime = in.readString();
        cityEnglish = in.readString();
        cityArabic = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imsakTime);
        dest.writeString(fajrTime);
        dest.writeString(shorooqTime);
        dest.writeString(dohurTime);
        dest.writeString(asrTime);
        dest.writeString(maghribTime);
        dest.writeString(ishaTime);
        dest.writeString(cityEnglish);
        dest.writeString(cityArabic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrayerTime> CREATOR = new Creator<PrayerTime>() {
        @Override
        public PrayerTime createFromParcel(Parcel in) {
            return new PrayerTime(in);
        }

        @Override
        public PrayerTime[] newArray(int size) {
            return new PrayerTime[size];
        }
    };

    /**
     * The time of the given prayer ("hh:mm a").
     */
    public String getTime(PRAYER_TIME prayer) {
        switch (prayer) {
            case IMSAK:
                return imsakTime;
            case FAJR:
                return fajrTime;
            case SHOROOQ:
                return shorooqTime;
            case DOHUR:
                return dohurTime;
            case ASR:
                return asrTime;
            case MAGRIB:
                return maghribTime;
            default:
                return ishaTime;
        }
    }

    public String getImsakTime() {
        return imsakTime;
    }

    public String getFajrTime() {
        return fajrTime;
    }

    public String getShorooqTime() {
        return shorooqTime;
    }

    public String getDohurTime() {
        return dohurTime;
    }

    public String getAsrTime() {
        return asrTime;
    }

    public String getMaghribTime() {
        return maghribTime;
    }

    public String getIshaTime() {
        return ishaTime;
    }

    public String getCityEnglish() {
        return cityEnglish;
    }

    public String getCityArabic() {
        return cityArabic;
    }
}
