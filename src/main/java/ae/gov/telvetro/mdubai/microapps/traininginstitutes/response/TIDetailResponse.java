/*
 * Holds the full profile of one education centre as Gson builds it from a JSON object: address and
 * contact details, map coordinates, inspection results, area, country, images, status and permit
 * data. Values are kept exactly as the server sends them, many numeric-looking ones as text, and
 * nothing is validated or parsed here. English and Arabic pairs sit side by side. getAddress,
 * getName and getArea pick one of each pair through LocalizationUtility.isArabic() at call time,
 * and the other pairs are left to callers. Absent keys leave String fields null, int fields 0 and
 * double fields 0.0.
 */
package ae.gov.telvetro.mdubai.microapps.traininginstitutes.response;

import ae.gov.telvetro.utils.LocalizationUtility;

import com.google.gson.annotations.SerializedName;

public class TIDetailResponse {
    /**
     * Kept as a String and separate from AreaID1; the two come from different JSON keys and
     * nothing here links them.
     */
    @SerializedName("AREAID")
    private String AREAID;
    /**
     * AREAOther is read on its own; getArea ignores it and AREAID and reads only AreaEn and
     * AreaAr.
     */
    @SerializedName("AREAOther")
    private String AREAOther;
    @SerializedName("ADDRESS")
    private String ADDRESS;
    @SerializedName("ADDRESSAR")
    private String ADDRESSAR;
    /**
     * The building number is text, so values with letters or separators are kept unchanged.
     */
    @SerializedName("BUILDING_NO")
    private String BUILDINGNO;
    /**
     * An integer id with no mapping to text in this class; an absent key gives 0.
     */
    @SerializedName("LegalFrameID")
    private int LegalFrameID;
    /**
     * POBOX, TELEPHONE, FAX and MOBILE are raw strings with no format checks, so callers that dial
     * or display them must handle null and whatever formatting the server used.
     */
    @SerializedName("POBOX")
    private String POBOX;
    @SerializedName("TELEPHONE")
    private String TELEPHONE;
    @SerializedName("FAX")
    private String FAX;
    @SerializedName("MOBILE")
    private String MOBILE;
    /**
     * WEBADDRESS and EMAIL are stored as received, so a caller that opens them must handle null
     * and unvalidated text.
     */
    @SerializedName("WEB_ADDRESS")
    private String WEBADDRESS;
    @SerializedName("EMAIL")
    private String EMAIL;
    @SerializedName("LOCATION_ID")
    private int LOCATIONID;
    /**
     * Capacity is text, not a number, so sorting or summing needs an explicit parse that copes
     * with null or non-digits.
     */
    @SerializedName("Capacity")
    private String Capacity;
    /**
     * The same EducationCenterID key appears in TIListLookupResponse and
     * TICoursesAndActivityDetailsResponse, so ids from those classes can be compared against this
     * one.
     */
    @SerializedName("EducationCenterID")
    private int EducationCenterID;
    @SerializedName("EducationCenter_TYPEID")
    private int EducationCenterTYPEID;
    @SerializedName("NAME_ENG")
    private String NAMEENG;
    @SerializedName("NAME_AR")
    private String NAMEAR;
    /**
     * Latitude and longitude default to 0.0 when absent, which is a valid point, so a missing
     * location looks the same as real coordinates at 0,0 unless callers check for it.
     */
    @SerializedName("Lat")
    private double Lat;
    /**
     * The JSON key is "long", a Java reserved word, so the field needs a legal name and the
     * annotation carries the real key; longX can be renamed only while this annotation stays.
     */
    @SerializedName("long")
    private double longX;
    @SerializedName("SchoolID")
    private String SchoolID;
    /**
     * EstablishedOn stays as the server's date text; nothing here parses it or checks its format.
     */
    @SerializedName("EstablishedOn")
    private String EstablishedOn;
    /**
     * The inspection fields arrive together but are independent, and any may be null. The En and
     * Ar report ids are separate, so the caller must choose the right language copy.
     */
    @SerializedName("Inspection_TRX_ID")
    private String InspectionTRXID;
    @SerializedName("OverallPerformanceEn")
    private String OverallPerformanceEn;
    @SerializedName("OverallPerformanceAr")
    private String OverallPerformanceAr;
    /**
     * InspectionYearNumber and InspectionYear come from two distinct keys, and both are kept as
     * text.
     */
    @SerializedName("InspectionYearNumber")
    private String InspectionYearNumber;
    @SerializedName("InspectionYear")
    private String InspectionYear;
    @SerializedName("InspectionReportPDFId")
    private String InspectionReportPDFId;
    @SerializedName("InspectionReportPDFIdAr")
    private String InspectionReportPDFIdAr;
    /**
     * OverallPerformanceID is numeric while the En and Ar performance texts are strings; nothing
     * here keeps them consistent.
     */
    @SerializedName("OverallPerformanceID")
    private int OverallPerformanceID;
    @SerializedName("CurriculumEn")
    private String CurriculumEn;
    @SerializedName("CurriculumAr")
    private String CurriculumAr;
    /**
     * OrderRating is an int that is 0 when absent; this class does no sorting with it.
     */
    @SerializedName("OrderRating")
    private int OrderRating;
    @SerializedName("AreaID1")
    private String AreaID1;
    @SerializedName("AreaEn")
    private String AreaEn;
    @SerializedName("AreaAr")
    private String AreaAr;
    /**
     * topschool is an int, not a boolean, so callers compare it to a number rather than to true.
     */
    @SerializedName("topschool")
    private int topschool;
    @SerializedName("Country")
    private String Country;
    @SerializedName("CountryAr")
    private String CountryAr;
    /**
     * The expiry date is kept as text, so comparing it to today needs a parse in a format this
     * class does not fix.
     */
    @SerializedName("LIC_EXPIRY_DATE")
    private String LICEXPIRYDATE;
    /**
     * StudentCount is text like Capacity and must be parsed before any arithmetic.
     */
    @SerializedName("StudentCount")
    private String StudentCount;
    @SerializedName("BGColorCode")
    private String BGColorCode;
    /**
     * The four image URL variants are stored independently and any may be null, so a caller
     * wanting an image should check before loading.
     */
    @SerializedName("ImageThumbURL")
    private String ImageThumbURL;
    @SerializedName("ImageSmallURL")
    private String ImageSmallURL;
    @SerializedName("ImageLargeURL")
    private String ImageLargeURL;
    @SerializedName("ImageMEdSmallURL")
    private String ImageMEdSmallURL;
    /**
     * NewSchool and OfferScholarship are strings rather than booleans, so their meaning depends on
     * the server's text and callers compare strings.
     */
    @SerializedName("NewSchool")
    private String NewSchool;
    @SerializedName("StartAcademicYear")
    private String StartAcademicYear;
    @SerializedName("OfferScholarship")
    private String OfferScholarship;
    /**
     * The status id is an int, and an absent key gives 0.
     */
    @SerializedName("EC_STATUSID")
    private int ECSTATUSID;
    /**
     * ED_GUID is an opaque string stored as received.
     */
    @SerializedName("ED_GUID")
    private String EDGUID;
    /**
     * PERMIT_NO is read as an int, so a value beyond the int range makes Gson deserialization
     * throw.
     */
    @SerializedName("PERMIT_NO")
    private int PERMITNO;

    public String getEDGUID() {
        return EDGUID;
    }

    public void setEDGUID(String EDGUID) {
        this.EDGUID = EDGUID;
    }

    public int getPERMITNO() {
        return PERMITNO;
    }

    public void setPERMITNO(int PERMITNO) {
        this.PERMITNO = PERMITNO;
    }

    public int getECSTATUSID() {
        return ECSTATUSID;
    }

    public void setECSTATUSID(int ECSTATUSID) {
        this.ECSTATUSID = ECSTATUSID;
    }

    public String getAREAID() {
        return AREAID;
    }

    public void setAREAID(String AREAID) {
        this.AREAID = AREAID;
    }

    public String getAREAOther() {
        return AREAOther;
    }

    public void setAREAOther(String AREAOther) {
        this.AREAOther = AREAOther;
    }

    public String getBUILDINGNO() {
        return BUILDINGNO;
    }

    public void setBUILDINGNO(String BUILDINGNO) {
        this.BUILDINGNO = BUILDINGNO;
    }

    public int getLegalFrameID() {
        return LegalFrameID;
    }

    public void setLegalFrameID(int legalFrameID) {
        LegalFrameID = legalFrameID;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getADDRESSAR() {
        return ADDRESSAR;
    }

    public void setADDRESSAR(String ADDRESSAR) {
        this.ADDRESSAR = ADDRESSAR;
    }

    /**
     * Returns ADDRESSAR in an Arabic session and ADDRESS otherwise, with no fallback, so an Arabic
     * user sees null when only the English address was sent.
     */
    public String getAddress() {
        if (LocalizationUtility.isArabic()) {
            return getADDRESSAR();
        }
        return getADDRESS();
    }



    public String getPOBOX() {
        return POBOX;
    }

    public void setPOBOX(String POBOX) {
        this.POBOX = POBOX;
    }

    public String getTELEPHONE() {
        return TELEPHONE;
    }

    public void setTELEPHONE(String TELEPHONE) {
        this.TELEPHONE = TELEPHONE;
    }

    public String getFAX() {
        return FAX;
    }

    public void setFAX(String FAX) {
        this.FAX = FAX;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getWEBADDRESS() {
        return WEBADDRESS;
    }

    public void setWEBADDRESS(String WEBADDRESS) {
        this.WEBADDRESS = WEBADDRESS;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public int getLOCATIONID() {
        return LOCATIONID;
    }

    public void setLOCATIONID(int LOCATIONID) {
        this.LOCATIONID = LOCATIONID;
    }

    public String getCapacity() {
        return Capacity;
    }

    public void setCapacity(String capacity) {
        Capacity = capacity;
    }

    public int getEducationCenterID() {
        return EducationCenterID;
    }

    public void setEducationCenterID(int educationCenterID) {
        EducationCenterID = educationCenterID;
    }

    public int getEducationCenterTYPEID() {
        return EducationCenterTYPEID;
    }

    public void setEducationCenterTYPEID(int educationCenterTYPEID) {
        EducationCenterTYPEID = educationCenterTYPEID;
    }

    public String getNAMEENG() {
        return NAMEENG;
    }

    public void setNAMEENG(String NAMEENG) {
        this.NAMEENG = NAMEENG;
    }

    public String getNAMEAR() {
        return NAMEAR;
    }

    public void setNAMEAR(String NAMEAR) {
        this.NAMEAR = NAMEAR;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    /**
     * The getter and setter use the longX name, while the JSON side stays "long" through the
     * annotation.
     */
    public double getLongX() {
        return longX;
    }

    public void setLongX(double longX) {
        this.longX = longX;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public String getEstablishedOn() {
        return EstablishedOn;
    }

    public void setEstablishedOn(String establishedOn) {
        EstablishedOn = establishedOn;
    }

    public String getInspectionTRXID() {
        return InspectionTRXID;
    }

    public void setInspectionTRXID(String inspectionTRXID) {
        InspectionTRXID = inspectionTRXID;
    }

    public String getOverallPerformanceEn() {
        return OverallPerformanceEn;
    }

    public void setOverallPerformanceEn(String overallPerformanceEn) {
        OverallPerformanceEn = overallPerformanceEn;
    }

    public String getOverallPerformanceAr() {
        return OverallPerformanceAr;
    }

    public void setOverallPerformanceAr(String overallPerformanceAr) {
        OverallPerformanceAr = overallPerformanceAr;
    }

    public String getInspectionYearNumber() {
        return InspectionYearNumber;
    }

    public void setInspectionYearNumber(String inspectionYearNumber) {
        InspectionYearNumber = inspectionYearNumber;
    }

    public String getInspectionYear() {
        return InspectionYear;
    }

    public void setInspectionYear(String inspectionYear) {
        InspectionYear = inspectionYear;
    }

    public String getInspectionReportPDFId() {
        return InspectionReportPDFId;
    }

    public void setInspectionReportPDFId(String inspectionReportPDFId) {
        InspectionReportPDFId = inspectionReportPDFId;
    }

    public String getInspectionReportPDFIdAr() {
        return InspectionReportPDFIdAr;
    }

    public void setInspectionReportPDFIdAr(String inspectionReportPDFIdAr) {
        InspectionReportPDFIdAr = inspectionReportPDFIdAr;
    }

    public int getOverallPerformanceID() {
        return OverallPerformanceID;
    }

    public void setOverallPerformanceID(int overallPerformanceID) {
        OverallPerformanceID = overallPerformanceID;
    }

    public String getCurriculumEn() {
        return CurriculumEn;
    }

    public void setCurriculumEn(String curriculumEn) {
        CurriculumEn = curriculumEn;
    }

    public String getCurriculumAr() {
        return CurriculumAr;
    }

    public void setCurriculumAr(String curriculumAr) {
        CurriculumAr = curriculumAr;
    }

    public int getOrderRating() {
        return OrderRating;
    }

    public void setOrderRating(int orderRating) {
        OrderRating = orderRating;
    }

    public String getAreaID1() {
        return AreaID1;
    }

    public void setAreaID1(String areaID1) {
        AreaID1 = areaID1;
    }

    public String getAreaEn() {
        return AreaEn;
    }

    public void setAreaEn(String areaEn) {
        AreaEn = areaEn;
    }

    public String getAreaAr() {
        return AreaAr;
    }

    public void setAreaAr(String areaAr) {
        AreaAr = areaAr;
    }

    public int getTopschool() {
        return topschool;
    }

    public void setTopschool(int topschool) {
        this.topschool = topschool;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getCountryAr() {
        return CountryAr;
    }

    public void setCountryAr(String countryAr) {
        CountryAr = countryAr;
    }

    public String getLICEXPIRYDATE() {
        return LICEXPIRYDATE;
    }

    public void setLICEXPIRYDATE(String LICEXPIRYDATE) {
        this.LICEXPIRYDATE = LICEXPIRYDATE;
    }

    public String getStudentCount() {
        return StudentCount;
    }

    public void setStudentCount(String studentCount) {
        StudentCount = studentCount;
    }

    public String getBGColorCode() {
        return BGColorCode;
    }

    public void setBGColorCode(String BGColorCode) {
        this.BGColorCode = BGColorCode;
    }

    public String getImageThumbURL() {
        return ImageThumbURL;
    }

    public void setImageThumbURL(String imageThumbURL) {
        ImageThumbURL = imageThumbURL;
    }

    public String getImageSmallURL() {
        return ImageSmallURL;
    }

    public void setImageSmallURL(String imageSmallURL) {
        ImageSmallURL = imageSmallURL;
    }

    public String getImageLargeURL() {
        return ImageLargeURL;
    }

    public void setImageLargeURL(String imageLargeURL) {
        ImageLargeURL = imageLargeURL;
    }

    public String getImageMEdSmallURL() {
        return ImageMEdSmallURL;
    }

    public void setImageMEdSmallURL(String imageMEdSmallURL) {
        ImageMEdSmallURL = imageMEdSmallURL;
    }

    public String getNewSchool() {
        return NewSchool;
    }

    public void setNewSchool(String newSchool) {
        NewSchool = newSchool;
    }

    public String getStartAcademicYear() {
        return StartAcademicYear;
    }

    public void setStartAcademicYear(String startAcademicYear) {
        StartAcademicYear = startAcademicYear;
    }

    public String getOfferScholarship() {
        return OfferScholarship;
    }

    public void setOfferScholarship(String offerScholarship) {
        OfferScholarship = offerScholarship;
    }

    /**
     * Chooses NAMEAR or NAMEENG by the current language on each call, with no fallback between
     * them.
     */
    public String getName() {
        if (LocalizationUtility.isArabic()) {
            return getNAMEAR();
        }
        return getNAMEENG();
    }
    /**
     * Reads only AreaEn and AreaAr; AREAID, AreaID1 and AREAOther never feed into this value.
     */
    public String getArea() {
        if (LocalizationUtility.isArabic()) {
            return getAreaAr();
        }
        return getAreaEn();
    }
}
