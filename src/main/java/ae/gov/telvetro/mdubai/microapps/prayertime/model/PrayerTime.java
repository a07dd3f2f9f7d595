package ae.gov.telvetro.mdubai.microapps.prayertime.model;

import ae.gov.telvetro.mpay.utils.Utils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixdemex.mdubai.R;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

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

    /** A day's times ("hh:mm a") of the city, without Imsak. */
    public PrayerTime(String fajrTime, String shorooqTime, String dohurTime, String asrTime, String maghribTime, String ishaTime,
            String cityEnglish, String cityArabic) {
        this.fajrTime = fajrTime;
        this.shorooqTime = shorooqTime;
        this.dohurTime = dohurTime;
        this.asrTime = asrTime;
        this.maghribTime = maghribTime;
        this.ishaTime = ishaTime;
        this.cityEnglish = cityEnglish;
        this.cityArabic = cityArabic;
    }

    /**
     * The time of day of the given date on today's date, so that times read without a day compare
     * with each other and with now.
     */
    public static Date formatDate(Date time) {
        if (time == null) {
            return null;
        }
        Calendar of = Calendar.getInstance();
        of.setTime(time);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, of.get(Calendar.HOUR_OF_DAY));
        today.set(Calendar.MINUTE, of.get(Calendar.MINUTE));
        today.set(Calendar.SECOND, of.get(Calendar.SECOND));
        today.set(Calendar.MILLISECOND, 0);
        return today.getTime();
    }

    /**
     * The prayer's reminder record as the older prayer screen shows it: its key (the key of the
     * newer screen's PRAYERS, so that both read the same reminders) and number, its name, its time
     * and today at that time.
     */
    public PrayerInfo getPrayerInfo(PRAYER_TIME prayer, Context context) {
        int[] names = {R.string.fajar, R.string.sunrise, R.string.duhr, R.string.asr, R.string.maghrib, R.string.isha};
        String[] keys = {"FAJR", "SHOROOQ", "DUHUR", "ASR", "MAGHRIB", "ISHA", "IMSAK"};
        PrayerInfo info = new PrayerInfo();
        info.setKey(keys[prayer.ordinal()]);
        info.setPrayerId(prayer.ordinal());
        info.setName(prayer.ordinal() < names.length ? context.getString(names[prayer.ordinal()]) : prayer.name());
        info.setTime(getTime(prayer));
        info.setDate(formatDate(Utils.parseDate(getTime(prayer), "hh:mm a")));
        return info;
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
