/*
 * Holds one driver's licence and personal record as Gson reads it from JSON, with each property
 * filled from the key named in its SerializedName annotation. The class adds a display name that
 * is picked by the app's current language.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.models

import ae.gov.telvetro.utils.LocalizationUtility
import com.google.gson.annotations.SerializedName

/**
 * Identifiers and phone numbers are declared as Int, so their JSON values must be whole numbers
 * within the 32-bit range for Gson to parse them.
 */
data class DriverDetail(

    @field:SerializedName("trafficFileNo")
    val trafficFileNo: Int,

    @field:SerializedName("licenseNo")
    val licenseNo: Int,

    @field:SerializedName("gender")
    val gender: Int,

    @field:SerializedName("passportExpiryDate")
    val passportExpiryDate: String,

    @field:SerializedName("responseCode")
    val responseCode: Int,

    @field:SerializedName("expiryDate")
    val expiryDate: String,

    @field:SerializedName("licenseType")
    val licenseType: String,

    @field:SerializedName("licenseSource")
    val licenseSource: String,

    @field:SerializedName("issueDate")
    val issueDate: String,

    @field:SerializedName("responseLevel")
    val responseLevel: String,

    @field:SerializedName("email")
    val email: String,

    @field:SerializedName("passportNo")
    val passportNo: String,

    @field:SerializedName("nameE")
    val nameE: String,

    @field:SerializedName("address")
    val address: String,

    @field:SerializedName("birthDate")
    val birthDate: String,

    @field:SerializedName("nameA")
    val nameA: String,

    @field:SerializedName("responseDesc")
    val responseDesc: String,

    @field:SerializedName("phone")
    val phone: Int,

    @field:SerializedName("licenseStatus")
    val licenseStatus: String,

    @field:SerializedName("licenseClass")
    val licenseClass: String,

    @field:SerializedName("drivingLicenseId")
    val drivingLicenseId: Int,

    @field:SerializedName("name")
    val name: String,

    @field:SerializedName("namespace")
    val namespace: String,

    @field:SerializedName("workPhone")
    val workPhone: Int,

    @field:SerializedName("attributes")
    val attributes: List<String>,

    @field:SerializedName("properties")
    val properties: List<String>
) {
    // Has no backing field, so it is worked out again on each read and follows language changes.
    // Gson serialises fields only, so it also leaves this property out.
    val licenseName: String
        get() {
           // When the app language is Arabic this returns nameA, and for any other language it
           // returns nameE. The separate name field is never used here.
           return if (LocalizationUtility.isArabic()) nameA else nameE
        }
}
