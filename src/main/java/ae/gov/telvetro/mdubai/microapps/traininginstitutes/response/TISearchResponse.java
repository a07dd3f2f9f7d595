/*
 * Holds one search result whose fields Gson fills from JSON using the @SerializedName keys, so
 * each key must match the server's spelling exactly, including case. Getters and setters expose
 * each field, and getName and getArea choose between the Arabic and English copies of a value
 * based on LocalizationUtility.isArabic(). As a Parcelable, the record can be passed between
 * Android components. writeToParcel flattens the fields in one fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. That sequence
 * differs from the declaration order of the fields, so the parcel layout is defined by the parcel
 * methods, not by the field list.
 */
package ae.gov.telvetro.mdubai.microapps.traininginstitutes.response;

import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TISearchResponse implements Parcelable {

    /**
     * Kept as an int, so if the key is absent from the JSON this stays at Java's default of 0
     * rather than null.
     */
    @SerializedName("EducationCenterID")
    private int mEducationCenterID;
    @SerializedName("EducationCenter_TYPEID")
    private int mEducationCenterTYPEID;
    @SerializedName("NAME_ENG")
    private String mNAMEENG;
    @SerializedName("NAME_AR")
    private String mNAMEAR;
    /**
     * The latitude is a double, and the JSON key "long" for the longitude below is mapped onto
     * mlongX, which is exposed through getLongX and setLongX.
     */
    @SerializedName("Lat")
    private double mLat;
    @SerializedName("long")
    private double mlongX;
    @SerializedName("LIC_EXPIRY_DATE")
    private String mLICEXPIRYDATE;
    @SerializedName("SchoolID")
    private String mSchoolID;
    @SerializedName("EstablishedOn")
    private String mEstablishedOn;
    /**
     * The student count and school ID are kept as Strings, so values pass through exactly as
     * received, and any arithmetic or comparison needs parsing by the caller.
     */
    @SerializedName("StudentCount")
    private String mStudentCount;
    @SerializedName("Inspection_TRX_ID")
    private String mInspectionTRXID;
    @SerializedName("OverallPerformanceEn")
    private String mOverallPerformanceEn;
    @SerializedName("OverallPerformanceAr")
    private String mOverallPerformanceAr;
    @SerializedName("InspectionYearNumber")
    private String mInspectionYearNumber;
    @SerializedName("InspectionYear")
    private String mInspectionYear;
    @SerializedName("InspectionReportPDFId")
    private String mInspectionReportPDFId;
    @SerializedName("InspectionReportPDFIdAr")
    private String mInspectionReportPDFIdAr;
    @SerializedName("OverallPerformanceID")
    private int mOverallPerformanceID;
    @SerializedName("CurriculumEn")
    private String mCurriculumEn;
    @SerializedName("CurriculumAr")
    private String mCurriculumAr;
    @SerializedName("OrderRating")
    private int mOrderRating;
    @SerializedName("AreaID1")
    private String mAreaID1;
    @SerializedName("AreaEn")
    private String mAreaEn;
    @SerializedName("AreaAr")
    private String mAreaAr;
    @SerializedName("topschool")
    private int mtopschool;
    @SerializedName("Country")
    private String mCountry;
    @SerializedName("CountryAr")
    private String mCountryAr;
    @SerializedName("OfferScholarship")
    private String mOfferScholarship;
    @SerializedName("StartAcademicYear")
    private String mStartAcademicYear;
    /**
     * The JSON value must be a boolean for Gson to fill this field; in a parcel it travels as a
     * single byte.
     */
    @SerializedName("NewSchool")
    private boolean mNewSchool;
    @SerializedName("ImageMEdSmallURL")
    private String mImageMEdSmallURL;
    @SerializedName("ImageLargeURL")
    private String mImageLargeURL;
    @SerializedName("ImageSmallURL")
    private String mImageSmallURL;
    @SerializedName("ImageThumbURL")
    private String mImageThumbURL;
    @SerializedName("BGColorCode")
    private String mBGColorCode;

    public int getEducationCenterID() {
        return mEducationCenterID;
    }

    public void setEducationCenterID(int EducationCenterID) {
        mEducationCenterID = EducationCenterID;
    }

    public int getEducationCenterTYPEID() {
        return mEducationCenterTYPEID;
    }

    public void setEducationCenterTYPEID(int EducationCenterTYPEID) {
        mEducationCenterTYPEID = EducationCenterTYPEID;
    }

    public String getNAMEENG() {
        return mNAMEENG;
    }

    public void setNAMEENG(String NAMEENG) {
        mNAMEENG = NAMEENG;
    }

    public String getNAMEAR() {
        return mNAMEAR;
    }

    public void setNAMEAR(String NAMEAR) {
        mNAMEAR = NAMEAR;
    }

    /**
     * The language check runs on every call, so a language switch after parsing is reflected
     * without reparsing. There is no fallback: when isArabic() is true and mNAMEAR is null, this
     * returns null even if mNAMEENG is set.
     */
    public String getName() {
        return LocalizationUtility.isArabic() ? getNAMEAR() : getNAMEENG();
    }

    public double getLat() {
        return mLat;
    }

    public void setLat(double Lat) {
        mLat = Lat;
    }

    public double getLongX() {
        return mlongX;
    }

    public void setLongX(double longX) {
        mlongX = longX;
    }

    public String getSchoolID() {
        return mSchoolID;
    }

    public void setSchoolID(String SchoolID) {
        mSchoolID = SchoolID;
    }

    public String getEstablishedOn() {
        return mEstablishedOn;
    }

    public void setEstablishedOn(String EstablishedOn) {
        mEstablishedOn = EstablishedOn;
    }

    public String getInspectionTRXID() {
        return mInspectionTRXID;
    }

    public void setInspectionTRXID(String InspectionTRXID) {
        mInspectionTRXID = InspectionTRXID;
    }

    public String getOverallPerformanceEn() {
        return mOverallPerformanceEn;
    }

    public void setOverallPerformanceEn(String OverallPerformanceEn) {
        mOverallPerformanceEn = OverallPerformanceEn;
    }

    public String getOverallPerformanceAr() {
        return mOverallPerformanceAr;
    }

    public void setOverallPerformanceAr(String OverallPerformanceAr) {
        mOverallPerformanceAr = OverallPerformanceAr;
    }

    public String getInspectionYearNumber() {
        return mInspectionYearNumber;
    }

    public void setInspectionYearNumber(String InspectionYearNumber) {
        mInspectionYearNumber = InspectionYearNumber;
    }

    public String getInspectionYear() {
        return mInspectionYear;
    }

    public void setInspectionYear(String InspectionYear) {
        mInspectionYear = InspectionYear;
    }

    public String getInspectionReportPDFId() {
        return mInspectionReportPDFId;
    }

    public void setInspectionReportPDFId(String InspectionReportPDFId) {
        mInspectionReportPDFId = InspectionReportPDFId;
    }

    public String getInspectionReportPDFIdAr() {
        return mInspectionReportPDFIdAr;
    }

    public void setInspectionReportPDFIdAr(String InspectionReportPDFIdAr) {
        mInspectionReportPDFIdAr = InspectionReportPDFIdAr;
    }

    public int getOverallPerformanceID() {
        return mOverallPerformanceID;
    }

    public void setOverallPerformanceID(int OverallPerformanceID) {
        mOverallPerformanceID = OverallPerformanceID;
    }

    public String getCurriculumEn() {
        return mCurriculumEn;
    }

    public void setCurriculumEn(String CurriculumEn) {
        mCurriculumEn = CurriculumEn;
    }

    public String getCurriculumAr() {
        return mCurriculumAr;
    }

    public void setCurriculumAr(String CurriculumAr) {
        mCurriculumAr = CurriculumAr;
    }

    public int getOrderRating() {
        return mOrderRating;
    }

    public void setOrderRating(int OrderRating) {
        mOrderRating = OrderRating;
    }

    public String getAreaID1() {
        return mAreaID1;
    }

    public void setAreaID1(String AreaID1) {
        mAreaID1 = AreaID1;
    }

    public String getAreaEn() {
        return mAreaEn;
    }

    public void setAreaEn(String AreaEn) {
        mAreaEn = AreaEn;
    }

    public String getAreaAr() {
        return mAreaAr;
    }

    public void setAreaAr(String AreaAr) {
        mAreaAr = AreaAr;
    }

    /**
     * Picks the area text the same way getName picks the name, again with no fallback to the other
     * language. Country, curriculum and performance have no such chooser in this class, so callers
     * pick the language copy themselves.
     */
    public String getArea() {
        return LocalizationUtility.isArabic()? getAreaAr() : getAreaEn();
    }

    public int getTopschool() {
        return mtopschool;
    }

    public void setTopschool(int topschool) {
        mtopschool = topschool;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String Country) {
        mCountry = Country;
    }

    public String getCountryAr() {
        return mCountryAr;
    }

    public void setCountryAr(String CountryAr) {
        mCountryAr = CountryAr;
    }

    public String getLICEXPIRYDATE() {
        return mLICEXPIRYDATE;
    }

    public void setLICEXPIRYDATE(String LICEXPIRYDATE) {
        mLICEXPIRYDATE = LICEXPIRYDATE;
    }

    public String getStudentCount() {
        return mStudentCount;
    }

    public void setStudentCount(String StudentCount) {
        mStudentCount = StudentCount;
    }

    public String getBGColorCode() {
        return mBGColorCode;
    }

    public void setBGColorCode(String BGColorCode) {
        mBGColorCode = BGColorCode;
    }

    public String getImageThumbURL() {
        return mImageThumbURL;
    }

    public void setImageThumbURL(String ImageThumbURL) {
        mImageThumbURL = ImageThumbURL;
    }

    public String getImageSmallURL() {
        return mImageSmallURL;
    }

    public void setImageSmallURL(String ImageSmallURL) {
        mImageSmallURL = ImageSmallURL;
    }

    public String getImageLargeURL() {
        return mImageLargeURL;
    }

    public void setImageLargeURL(String ImageLargeURL) {
        mImageLargeURL = ImageLargeURL;
    }

    public String getImageMEdSmallURL() {
        return mImageMEdSmallURL;
    }

    public void setImageMEdSmallURL(String ImageMEdSmallURL) {
        mImageMEdSmallURL = ImageMEdSmallURL;
    }

    public boolean isNewSchool() {
        return mNewSchool;
    }

    public void setNewSchool(boolean NewSchool) {
        mNewSchool = NewSchool;
    }

    public String getStartAcademicYear() {
        return mStartAcademicYear;
    }

    public void setStartAcademicYear(String StartAcademicYear) {
        mStartAcademicYear = StartAcademicYear;
    }

    public String getOfferScholarship() {
        return mOfferScholarship;
    }

    public void setOfferScholarship(String OfferScholarship) {
        mOfferScholarship = OfferScholarship;
    }

    /**
     * Rebuilds a record by reading values in exactly the sequence writeToParcel wrote them,
     * because a Parcel carries no field names. If two reads of the same type are swapped, for
     * example mNAMEENG and mNAMEAR, the values are exchanged without any error. If a read of the
     * wrong type is inserted, every later field is shifted. The constructor is protected, so other
     * code reaches it through CREATOR.
     */
    protected TISearchResponse(Parcel in) {
        mEducationCenterID = in.readInt();
        mEducationCenterTYPEID = in.readInt();
        mNAMEENG = in.readString();
        mNAMEAR = in.readString();
        // The area and country strings are read directly after the two names, not at their
        // declaration position, to mirror the write order.
        mAreaEn = in.readString();
        mAreaAr = in.readString();
        mCountry = in.readString();
        mCountryAr = in.readString();
        // The two coordinates are read as doubles only after all six text fields, matching the
        // writeDouble calls.
        mLat = in.readDouble();
        mlongX = in.readDouble();
        mLICEXPIRYDATE = in.readString();
        mSchoolID = in.readString();
        mEstablishedOn = in.readString();
        mStudentCount = in.readString();
        mInspectionTRXID = in.readString();
        mOverallPerformanceEn = in.readString();
        mOverallPerformanceAr = in.readString();
        mInspectionYearNumber = in.readString();
        mInspectionYear = in.readString();
        mInspectionReportPDFId = in.readString();
        mInspectionReportPDFIdAr = in.readString();
        // This int read sits between the report strings and the curriculum strings; moving it
        // would misalign every field after it.
        mOverallPerformanceID = in.readInt();
        mCurriculumEn = in.readString();
        mCurriculumAr = in.readString();
        mOrderRating = in.readInt();
        mAreaID1 = in.readString();
        mtopschool = in.readInt();
        mOfferScholarship = in.readString();
        mStartAcademicYear = in.readString();
        // The boolean is restored from one byte, and any nonzero value counts as true.
        // writeToParcel only ever writes 1 or 0.
        mNewSchool = in.readByte() != 0;
        mImageMEdSmallURL = in.readString();
        mImageLargeURL = in.readString();
        mImageSmallURL = in.readString();
        mImageThumbURL = in.readString();
        mBGColorCode = in.readString();
    }


    /**
     * Writes every field of the result. Any field added here must also be read, at the same
     * position, in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns null for it, so string fields
        // that were never set round-trip as null rather than failing.
        dest.writeInt(mEducationCenterID);
        dest.writeInt(mEducationCenterTYPEID);
        dest.writeString(mNAMEENG);
        dest.writeString(mNAMEAR);
        dest.writeString(mAreaEn);
        dest.writeString(mAreaAr);
        dest.writeString(mCountry);
        dest.writeString(mCountryAr);
        // The latitude and longitude are written as doubles at this point in the sequence, which
        // is the position the constructor expects.
        dest.writeDouble(mLat);
        dest.writeDouble(mlongX);
        dest.writeString(mLICEXPIRYDATE);
        dest.writeString(mSchoolID);
        dest.writeString(mEstablishedOn);
        dest.writeString(mStudentCount);
        dest.writeString(mInspectionTRXID);
        dest.writeString(mOverallPerformanceEn);
        dest.writeString(mOverallPerformanceAr);
        dest.writeString(mInspectionYearNumber);
        dest.writeString(mInspectionYear);
        dest.writeString(mInspectionReportPDFId);
        dest.writeString(mInspectionReportPDFIdAr);
        dest.writeInt(mOverallPerformanceID);
        dest.writeString(mCurriculumEn);
        dest.writeString(mCurriculumAr);
        dest.writeInt(mOrderRating);
        dest.writeString(mAreaID1);
        dest.writeInt(mtopschool);
        dest.writeString(mOfferScholarship);
        dest.writeString(mStartAcademicYear);
        // A Parcel has no boolean primitive here, so the flag is encoded as byte 1 for true and 0
        // for false, and decoded by the != 0 test in the constructor.
        dest.writeByte((byte) (mNewSchool ? 1 : 0));
        dest.writeString(mImageMEdSmallURL);
        dest.writeString(mImageLargeURL);
        dest.writeString(mImageSmallURL);
        dest.writeString(mImageThumbURL);
        dest.writeString(mBGColorCode);

    }

    @Override
    public int describeContents() {
        // Returns 0 because the record holds only primitives and strings, with no file descriptors
        // to flag.
        return 0;
    }

    /**
     * Android looks up a public static field named CREATOR when unparcelling a Parcelable.
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<TISearchResponse> CREATOR = new Creator<TISearchResponse>() {
        @Override
        public TISearchResponse createFromParcel(Parcel in) {
            return new TISearchResponse(in);
        }

        @Override
        public TISearchResponse[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for use when a parcel
            // carries an array of these records.
            return new TISearchResponse[size];
        }
    };
}
