/*
 * Holds one ENOC station as read from the service and implements Parcelable so it can be written
 * to a Parcel and rebuilt from one. The Parcel constructor and writeToParcel must handle the same
 * fields in the same order. CREATOR connects the two.
 */
package ae.gov.telvetro.mdubai.microapps.enoc.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ENOC station: its number, names and locations, and how many pumps it has.
 */
public class SiteResponse implements Parcelable {
    private int siteNo;
    private String siteNameEn;
    private String siteNameAr;
    private String siteLocationEn;
    private String siteLocationAr;
    private int pumps;

    /**
     * Reads in exactly the order writeToParcel writes: an int, four strings, then an int; a new
     * field must go in the same place in both.
     */
    protected SiteResponse(Parcel in) {
        siteNo = in.readInt();
        siteNameEn = in.readString();
        siteNameAr = in.readString();
        siteLocationEn = in.readString();
        siteLocationAr = in.readString();
        pumps = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SiteResponse> CREATOR = new Creator<SiteResponse>() {
        @Override
        public SiteResponse createFromParcel(Parcel in) {
            return new SiteResponse(in);
        }

        @Override
        public SiteResponse[] newArray(int size) {
            return new SiteResponse[size];
        }
    };

    public int getSiteNo() {
        return siteNo;
    }

    public String getSiteNameEn() {
        return siteNameEn;
    }

    public String getSiteNameAr() {
        return siteNameAr;
    }

    public String getSiteLocationEn() {
        return siteLocationEn;
    }

    public String getSiteLocationAr() {
        return siteLocationAr;
    }

    /**
     * EnocVC lists one row per pump, numbered 1 to this value.
     */
    public int getPumps() {
        return pumps;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(siteNo);
        dest.writeString(siteNameEn);
        dest.writeString(siteNameAr);
        dest.writeString(siteLocationEn);
        dest.writeString(siteLocationAr);
        dest.writeInt(pumps);
    }
}
