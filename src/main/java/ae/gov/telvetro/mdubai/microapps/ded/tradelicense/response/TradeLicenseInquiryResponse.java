/*
 * Holds one trade licence inquiry result as Gson-mapped fields, most of them in Arabic and English
 * pairs. Plain fields have direct getters. getActivity, getAddress, getCommunity, getLegalType,
 * getLicenseStatus and getTradeName instead pass a base name to
 * LocalizationUtility.getLocalizableObject; that name matches the start of the @LocalizeField
 * values ending in AR or EN. Every field has a setter, which is how the client fills the object
 * before serialising it.
 */
package ae.gov.telvetro.mdubai.microapps.ded.tradelicense.response;

import ae.gov.telvetro.annotation.LocalizeField;
import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.mdubai.microapps.ded.tradelicense.model.LicenseActivity;
import ae.gov.telvetro.utils.LocalizationUtility;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The response that comes from the TradeLicense inquiry service
 */

public class TradeLicenseInquiryResponse implements DSGJsonResponse {
    @SerializedName("ExpiryDate")
    private String expiryDate;

    @SerializedName("FaxNo")
    private String faxNo;

    /**
     * Boxed Double, so a coordinate the client skips stays null instead of 0.0; longitude below
     * works the same way.
     */
    @SerializedName("Latitude")
    private Double latitude;

    @SerializedName("Logitute")
    private Double longitude;

    @SerializedName("LiccenseEmail")
    private String licenseEmail;

    /**
     * Boxed as well, so it is null until setLicenseNo runs.
     */
    @SerializedName("licenseNo")
    private Integer licenseNo;

    @SerializedName("MobileNo")
    private String mobileNo;

    @SerializedName("POBOX")
    private String poBox;

    @SerializedName("PhoneNo")
    private String phoneNo;

    @SerializedName("Activity_A")
    @LocalizeField("activityAR")
    private String activityAR;

    @SerializedName("Activity_E")
    @LocalizeField("activityEN")
    private String activityEN;

    @SerializedName("Address_A")
    @LocalizeField("addressAR")
    private String addressAR;

    @SerializedName("Address_E")
    @LocalizeField("addressEN")
    private String addressEN;

    @SerializedName("Community_A")
    @LocalizeField("communityAR")
    private String communityAR;

    @SerializedName("Community_E")
    @LocalizeField("communityEN")
    private String communityEN;

    @SerializedName("LegalType_A")
    @LocalizeField("legalTypeAR")
    private String legalTypeAR;

    @SerializedName("LegalType_E")
    @LocalizeField("legalTypeEN")
    private String legalTypeEN;

    @SerializedName("LicenseStatus_A")
    @LocalizeField("licenseStatusAR")
    private String licenseStatusAR;

    @SerializedName("LicenseStatus_E")
    @LocalizeField("licenseStatusEN")
    private String licenseStatusEN;

    @SerializedName("TradeName_A")
    @LocalizeField("tradeNameAR")
    private String tradeNameAR;

    @SerializedName("TradeName_E")
    @LocalizeField("tradeNameEN")
    private String tradeNameEN;

    /**
     * Activities as LicenseActivity objects, each with Arabic and English descriptions, serialised
     * under licenseActivities.
     */
    @SerializedName("licenseActivities")
    private ArrayList<LicenseActivity> mActivities;

    public ArrayList<LicenseActivity> getActivities() {
        return mActivities;
    }

    public void setActivities(ArrayList<LicenseActivity> mActivities) {
        this.mActivities = mActivities;
    }

    /**
     * Asks LocalizationUtility.getLocalizableObject for the base name "activity", the shared start
     * of activityAR and activityEN; the other localized getters use their own base names the same
     * way.
     */
    public String getActivity() {
        return LocalizationUtility.getLocalizableObject(this, "activity");
    }

    public String getAddress() {
        return LocalizationUtility.getLocalizableObject(this, "address");
    }

    public String getCommunity() {
        return LocalizationUtility.getLocalizableObject(this, "community");
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getFaxNo() {
        return faxNo;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getLegalType() {
        return LocalizationUtility.getLocalizableObject(this, "legalType");
    }

    public String getEmail() {
        return licenseEmail;
    }

    public String getLicenseStatus() {
        return LocalizationUtility.getLocalizableObject(this, "licenseStatus");
    }

    /**
     * These two return the stored Arabic and English status directly, without going through
     * LocalizationUtility.
     */
    public String getLicenseStatusAr() {
        return licenseStatusAR;
    }

    public String getLicenseStatusEn() {
        return licenseStatusEN;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPoBox() {
        return poBox;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getTradeName() {
        return LocalizationUtility.getLocalizableObject(this, "tradeName");
    }

    public Integer getLicenseNo() {
        return licenseNo;
    }

    public void setActivityAR(String activityAR) {
        this.activityAR = activityAR;
    }

    public void setActivityEN(String activityEN) {
        this.activityEN = activityEN;
    }

    public void setAddressAR(String addressAR) {
        this.addressAR = addressAR;
    }

    public void setAddressEN(String addressEN) {
        this.addressEN = addressEN;
    }

    public void setCommunityAR(String communityAR) {
        this.communityAR = communityAR;
    }

    public void setCommunityEN(String communityEN) {
        this.communityEN = communityEN;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFaxNo(String faxNo) {
        this.faxNo = faxNo;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLegalTypeAR(String legalTypeAR) {
        this.legalTypeAR = legalTypeAR;
    }

    public void setLegalTypeEN(String legalTypeEN) {
        this.legalTypeEN = legalTypeEN;
    }

    public void setLicenseEmail(String licenseEmail) {
        this.licenseEmail = licenseEmail;
    }

    public void setLicenseStatusAR(String licenseStatusAR) {
        this.licenseStatusAR = licenseStatusAR;
    }

    public void setLicenseStatusEN(String licenseStatusEN) {
        this.licenseStatusEN = licenseStatusEN;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPoBox(String poBox) {
        this.poBox = poBox;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setTradeNameAR(String tradeNameAR) {
        this.tradeNameAR = tradeNameAR;
    }

    public void setTradeNameEN(String tradeNameEN) {
        this.tradeNameEN = tradeNameEN;
    }

    public void setLicenseNo(Integer licenseNo) {
        this.licenseNo = licenseNo;
    }
}
