package ae.gov.telvetro.mdubai.microapps.prayertime.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The day of a prayer timetable entry in both calendars: the Gregorian date ("dd MMMM yyyy", in
 * English), the day of the Hijri month, and the Hijri date written out in English and Arabic.
 */
public class PrayerDate implements Parcelable {

    @SerializedName("gregorianDate")
    private String gregorianDate;
    @SerializedName("hijriDay")
    private int hijriDay;
    @SerializedName("hijriDateEnglish")
    private String hijriDateEnglish;
    @SerializedName("hijriDateArabic")
    private String hijriDateArabic;

    public PrayerDate() {
    }

    protected PrayerDate(Parcel in) {
        gregorianDate = in.readString();
        hijriDay = in.readInt();
        hijriDateEnglish = in.readString();
        hijriDateArabic = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gregorianDate);
        dest.writeInt(hijriDay);
        dest.writeString(hijriDateEnglish);
        dest.writeString(hijriDateArabic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrayerDate> CREATOR = new Creator<PrayerDate>() {
        @Override
        public PrayerDate createFromParcel(Parcel in) {
            return new PrayerDate(in);
        }

        @Override
        public PrayerDate[] newArray(int size) {
            return new PrayerDate[size];
        }
    };

    public String getGregorianDate() {
        return gregorianDate;
    }

    public int getHijriDay() {
        return hijriDay;
    }

    public String getHijriDateEnglish() {
        return hijriDateEnglish;
    }

    public String getHijriDateArabic() {
        return hijriDateArabic;
    }
}
