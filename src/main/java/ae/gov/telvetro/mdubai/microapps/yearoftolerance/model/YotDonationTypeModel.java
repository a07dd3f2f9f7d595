/*
 * Holds one donation type as five strings that Gson fills from JSON under the @SerializedName
 * keys. getDonationType picks the Arabic or English label according to
 * LocalizationUtility.isArabic(). The Parcel constructor reads the strings back in the same
 * sequence that writeToParcel writes them, and CREATOR links the two ends.
 */
package ae.gov.telvetro.mdubai.microapps.yearoftolerance.model;

import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class YotDonationTypeModel implements Parcelable {

    @SerializedName("donationTypeEn")
    private String donationTypeEn;
    @SerializedName("donationTypeAr")
    private String donationTypeAr;
    @SerializedName("serviceProviderCode")
    private String serviceProviderCode;
    @SerializedName("serviceCode")
    private String serviceCode;
    @SerializedName("smsCode")
    private String smsCode;

    /**
     * All five fields are strings, so reordering the reads without reordering the writes throws no
     * error. For example, swapping the two code reads would put the service code into
     * serviceProviderCode.
     */
    protected YotDonationTypeModel(Parcel in) {
        donationTypeEn = in.readString();
        donationTypeAr = in.readString();
        serviceProviderCode = in.readString();
        serviceCode = in.readString();
        smsCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so a field missing from the JSON travels as null and is
        // read back as null.
        dest.writeString(donationTypeEn);
        dest.writeString(donationTypeAr);
        dest.writeString(serviceProviderCode);
        dest.writeString(serviceCode);
        dest.writeString(smsCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this public static field named CREATOR to rebuild the model from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<YotDonationTypeModel> CREATOR = new Creator<YotDonationTypeModel>() {
        @Override
        public YotDonationTypeModel createFromParcel(Parcel in) {
            return new YotDonationTypeModel(in);
        }

        @Override
        public YotDonationTypeModel[] newArray(int size) {
            return new YotDonationTypeModel[size];
        }
    };

    public String getDonationTypeEn() {
        return donationTypeEn;
    }

    public void setDonationTypeEn(String donationTypeEn) {
        this.donationTypeEn = donationTypeEn;
    }

    public String getDonationTypeAr() {
        return donationTypeAr;
    }

    public void setDonationTypeAr(String donationTypeAr) {
        this.donationTypeAr = donationTypeAr;
    }

    public String getServiceProviderCode() {
        return serviceProviderCode;
    }

    public void setServiceProviderCode(String serviceProviderCode) {
        this.serviceProviderCode = serviceProviderCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    /**
     * The language is checked on each call, with no fallback: a null Arabic label is returned as
     * null even when the English label is set.
     */
    public String getDonationType() {
        return LocalizationUtility.isArabic() ? getDonationTypeAr() : getDonationTypeEn();
    }
}
