/*
 * Holds a user profile that Gson fills from JSON whose keys are either namespaced claim URIs or
 * plain alternate names, with most fields defaulting to empty strings when a key is absent. The
 * class can build a display name, flatten itself into a map with plain key names, be built from a
 * `Customer`, and compare itself with the customer held by the application cache manager. Both
 * sync checks read that cached customer on every call, so their result depends on whether it has
 * been loaded yet.
 */
package ae.gov.telvetro.mdubai.user

import ae.gov.telvetro.mpay.ApplicationScope
import ae.gov.telvetro.mpay.model.registration.Customer
import ae.gov.telvetro.mpay.utils.Utils
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin generates a no-arg constructor and Gson
 * keeps these defaults for missing keys. An explicit JSON null can still leave null in a property
 * declared non-null. Each property accepts its URI key plus any listed alternates.
 */
data class UserInfo(
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/dob", alternate = ["dob"])
    val dob: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/photo", alternate = ["photo"])
    val photo: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/lastname", alternate = ["lastnameEN"])
    val lastName: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/fullname", alternate = ["fullnameEN", "fullName"])
    val fullName: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/fullnameAR", alternate = ["fullnameAR"])
    val fullNameAR: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/firstnameAR", alternate = ["firstnameAR"])
    val firstNameAR: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/username")
    val username: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/email", alternate = ["email", "emailAddress"])
    val email: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/gender", alternate = ["gender"])
    val gender: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/firstname", alternate = ["firstnameEN"])
    val firstName: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/maritalStatus")
    val maritalStatus: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/idcardnumber", alternate = ["idCardNumber"])
    val idCardNumber: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/passportNo", alternate = ["passportNumber"])
    val passportNo: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/lastnameAR", alternate = ["lastnameAR"])
    val lastNameAR: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/emailVerified")
    val emailVerified: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/idcardexpirydate")
    val idCardExpiryDate: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/sponsorNo")
    val sponsorNo: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/userVerified")
    val userVerified: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/nationalityAR", alternate = ["nationalityAR"])
    val nationalityAR: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/sponsorType")
    val sponsorType: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/residencyExpiryDate")
    val residencyExpiryDate: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/residencyNo", alternate = ["residencyNumber"])
    val residencyNo: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/uuid", alternate = ["sub"])
    val uuid: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/passportIssueDate")
    val passportIssueDate: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/mobile", alternate = ["mobile", "mobileNumber"])
    val mobile: String? = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/idcardissuedate", alternate = ["idCardIssueDate"])
    val idCardIssueDate: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/passportCountry")
    val passportCountry: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/nationality", alternate = ["nationalityEN"])
    val nationality: String = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/idn", alternate = ["idn", "nationalId"])
    val idn: String? = "",
    @SerializedName(value = "http://myid.dubai.gov.ae/oidc/passportExpiryDate")
    val passportExpiryDate: String = "",
    @SerializedName(value = "homeAddressAreaCode")
    val homeAddressAreaCode: String = "",
    @SerializedName(value = "homeAddressStreetAR")
    val homeAddressStreetAR: String = "",
    @SerializedName(value = "cardHolderSignatureImage")
    val cardHolderSignatureImage: String = "",
    @SerializedName(value = "homeAddressTypeCode")
    val homeAddressTypeCode: String = "",
    @SerializedName(value = "userType")
    val userType: String = "",
    @SerializedName(value = "homeAddressStreetEN", alternate = ["address"])
    val homeAddressStreetEN: String? = "",
    @SerializedName(value = "homeAddressEmirateCode")
    val homeAddressEmirateCode: String = "",
    @SerializedName(value = "domain")
    val domain: String = "",
    @SerializedName(value = "homeAddressBuildingNameEN")
    val homeAddressBuildingNameEN: String = "",
    @SerializedName(value = "homeAddressBuildingNameAR")
    val homeAddressBuildingNameAR: String = "",
    @SerializedName(value = "homeAddressCityCode")
    val homeAddressCityCode: String = "",
    @SerializedName(value = "acr")
    val acr: String = "",
    @SerializedName(value = "amr")
    val amr: List<String>? = null,
    @SerializedName(value = "mpayUUID")
    val mpayUUID: String = "",
    @SerializedName(value = "analyticsId")
    val analyticsId: String = "",
) {

    // Prefers `fullName` when it is non-empty. Otherwise it joins the first and last names with a
    // space only when both are present, and falls back to `firstName` alone. For example, an empty
    // `fullName` with first "X" and last "Y" gives "X Y", and with last "" it gives "X".
    fun getUserFullName(): String {
        return if (!Utils.isEmpty(fullName)) {
            fullName
        } else if (!Utils.isEmpty(firstName) && !Utils.isEmpty(lastName)) {
            "$firstName $lastName"
        } else
            firstName
    }

    // Keys are plain names, not claim URIs. Several match the alternates accepted when parsing,
    // but some do not, such as "sponsorNumber" and "uuid". Photo, address, `acr`, `amr`, domain
    // and `userType` are left out.
    fun toMap(): HashMap<String, Any> {
        val userInfo = HashMap<String, Any>()
        userInfo.apply {

            put("dob", dob)
            put("lastnameEN", lastName)
            put("lastnameAR", lastNameAR)
            put("fullnameEN", fullName)
            put("fullnameAR", fullNameAR)
            put("firstnameAR", firstNameAR)
            put("username",username)
            put("email",email)
            put("gender",gender)
            put("firstnameEN",firstName)
            put("maritalStatus",maritalStatus)
            put("idCardNumber",idCardNumber)
            put("passportNumber",passportNo)
            put("emailVerified",emailVerified)
            put("idCardExpiryDate",idCardExpiryDate)
            put("sponsorNumber",sponsorNo)
            put("userVerified",userVerified)
            put("sponsorType",sponsorType)
            put("residencyExpiryDate",residencyExpiryDate)
            put("residencyNumber",residencyNo)
            put("passportIssueDate",passportIssueDate)
            // `HashMap<String, Any>` cannot hold null, so the nullable `mobile` and `idn` are
            // added only when non-null. Every other key is always present, possibly as an empty
            // string.
            mobile?.let { put("mobile",it) }
            put("idCardIssueDate",idCardIssueDate)
            put("passportExpiryDate",passportExpiryDate)
            put("passportCountry",passportCountry)
            put("nationalityEN",nationality)
            put("nationalityAR",nationalityAR)
            idn?.let { put("idn",it) }
            // The same id goes under both "uuid" and "sub", and "sub" is also the alternate name
            // parsing reads into `uuid`.
            put("uuid",uuid)
            put("sub",uuid)
            put("mpayUUID",mpayUUID)
            put("analyticsId",analyticsId)
        }
        return userInfo
    }

    companion object {

        /**
         * Copies only five customer fields and leaves every other property at its default. As a
         * result, `getUserFullName` returns the customer's full name, and the phone-prefix check
         * in `isSyncedWithDnProfile` depends on `customer.mobileNumber`.
         */
        fun fromCustomer(customer: Customer): UserInfo {
            return UserInfo(
                fullName = customer.fullName,
                idn = customer.nationalId,
                mobile = customer.mobileNumber,
                email = customer.emailAddress,
                homeAddressStreetEN = customer.address
            )
        }
    }

    // Returns false when no customer is cached. It returns true without comparing anything when
    // the mobile number lacks a UAE prefix. Otherwise all six fields must match.
    fun isSyncedWithDnProfile(): Boolean {
        // The customer is fetched from the cache manager on each call, not stored in this object.
        val customer = ApplicationScope.getCacheManager().customer
        if (customer != null) {
            val nationality = customer.nationalityCode ?: ""
            // The customer's date of birth is formatted as dd/MM/yyyy, so `this.dob` must hold the
            // same text, e.g. "05/03/1990", to match exactly.
            val dob = customer.getDisplayDob("dd/MM/yyyy") ?: ""
            val nationalId = customer.nationalId ?: ""
            if (isUAENumber()) {
                // Email, mobile, nationality and national id are compared ignoring case, while the
                // name and date of birth must match exactly. The customer's `nationalityCode` is
                // compared with this `nationality`. `idn` is not replaced with "" first, so a null
                // `idn` makes the last comparison false.
                return customer.emailAddress.equals(email ?: "", true) &&
                        customer.fullName.equals(getUserFullName() ?: "", false) &&
                        customer.mobileNumber.equals(mobile ?: "", true) &&
                        nationality.equals(this.nationality ?: "", true) &&
                        dob.equals(this.dob ?: "", false) &&
                        nationalId.equals(idn, true)
            } else
                return true
        } else
            return false
    }

    // Compares only the email, ignoring case, and returns false when no customer is cached.
    fun isEmailSyncedWithDnEmail(): Boolean {
        val customer = ApplicationScope.getCacheManager().customer
        if (customer != null) {
            return customer.emailAddress.equals(email ?: "", true)
        } else
            return false
    }

    // A null `mobile` gives false. Otherwise the number must begin with "971", "00971" or "+971",
    // so "+971501234567" passes and "0501234567" does not.
    private fun isUAENumber(): Boolean {
        return mobile?.run { startsWith("971") || startsWith("00971") || startsWith("+971") }
            ?: false
    }

}
