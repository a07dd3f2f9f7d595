/*
 * Gson models of the Ejari lookup entries for areas, countries, property types, sub-types and
 * usages. Each has an integer id that stays 0 and names that stay null when the JSON lacks them.
 * Areas and countries read their id from Identity, and the others from their own ID key.
 */
package ae.gov.telvetro.mdubai.microapps.ejari.model

import com.google.gson.annotations.SerializedName

/*
 * The Ejari lookups that EjariLogicLayer keeps by id; their names are read through
 * LocalizationUtility.getLocalizableObject (stem + "EN" / "AR").
 */

class EjariArea(
    @SerializedName("Identity") var identity: Int = 0,
    @SerializedName("NameEn") var nameEN: String? = null,
    @SerializedName("NameAr") var nameAR: String? = null
)

/**
 * Its names sit under nationality rather than name, so nationality is the stem they are read by.
 */
class EjariCountry(
    @SerializedName("Identity") var identity: Int = 0,
    @SerializedName("NationalityEn") var nationalityEN: String? = null,
    @SerializedName("NationalityAr") var nationalityAR: String? = null
)

class EjariProperty(
    @SerializedName("PropertyTypeID") var propertyTypeID: Int = 0,
    @SerializedName("NameEn") var nameEN: String? = null,
    @SerializedName("NameAr") var nameAR: String? = null
)

class EjariPropertySubType(
    @SerializedName("PropertySubTypeID") var propertySubTypeID: Int = 0,
    @SerializedName("NameEn") var nameEN: String? = null,
    @SerializedName("NameAr") var nameAR: String? = null
)

class EjariPropertyUsage(
    @SerializedName("PropertyUsageID") var propertyUsageID: Int = 0,
    @SerializedName("NameEn") var nameEN: String? = null,
    @SerializedName("NameAr") var nameAR: String? = null
)
