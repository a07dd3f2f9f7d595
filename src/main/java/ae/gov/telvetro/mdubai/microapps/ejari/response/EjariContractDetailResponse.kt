/*
 * Gson models of one tenancy contract detail, with a Parcelable form that carries the whole object
 * as a single JSON string. writeToParcel writes it with Gson and CREATOR parses it back, so every
 * field Gson writes survives the trip, nickName included. getAddress builds a display address from
 * the property details, taking the area name from EjariLogicLayer's lookups by landAreaId. The
 * name fields carry LocalizeField keys that end in EN or AR, matching the stem that getAddress
 * passes for the building name.
 */
package ae.gov.telvetro.mdubai.microapps.ejari.response

import ae.gov.telvetro.annotation.LocalizeField
import ae.gov.telvetro.mdubai.microapps.ejari.business.EjariLogicLayer
import ae.gov.telvetro.utils.LocalizationUtility

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * One tenancy contract as the Ejari enquiry gives it: the owner, the tenant, the contract terms
 * and the leased property. It travels to EjariDetailVC as a Parcelable (its JSON form).
 */
class EjariContractDetailResponse : Parcelable {
    @SerializedName("ContractNumber") var contractNumber: String? = null
    /**
     * These nested parts are null when the JSON lacks them.
     */
    @SerializedName("AssociatedOwnerPerson") var associatedOwnerPerson: AssociatedOwnerPerson? = null
    @SerializedName("AssociatedTenantPerson") var associatedTenantPerson: AssociatedTenantPerson? = null
    @SerializedName("AssociatedContractDetails") var associatedContractDetails: AssociatedContractDetails? = null
    @SerializedName("AssociatedPropertyDetails") var associatedPropertyDetails: AssociatedPropertyDetails? = null
    /** The user's own name for the contract, from their saved data; not sent by the service. */
    var nickName: String? = null

    /**
     * Zero: the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The whole object goes in as one JSON string, which createFromParcel reads back as one
        // string.
        dest.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EjariContractDetailResponse> {
            override fun createFromParcel(parcel: Parcel): EjariContractDetailResponse =
                Gson().fromJson(parcel.readString(), EjariContractDetailResponse::class.java)

            // An array of nulls of the requested size, for the framework to fill.
            override fun newArray(size: Int): Array<EjariContractDetailResponse?> = arrayOfNulls(size)
        }

        /**
         * The leased unit's address: property number, building and area (the area's lookup name
         * where it is known), those that are set, joined by commas.
         */
        @JvmStatic
        fun getAddress(response: EjariContractDetailResponse): String {
            // Without property details the address is an empty string.
            val property = response.associatedPropertyDetails ?: return ""
            // The area is looked up by its numeric id; when none is found, the service's own
            // landArea text is used.
            val area = EjariLogicLayer.getEjariAreaLookupsForId(property.landAreaId)
            // Null or blank parts are skipped; unit 101, a building named "Tower A" and an unknown
            // area with landArea "Deira" give "101, Tower A, Deira", and all blank gives an empty
            // string.
            return listOf(
                property.propertiesList?.getPropertyListItem()?.propertyNumber,
                LocalizationUtility.getLocalizableObject(property, "buildingName"),
                if (area != null) LocalizationUtility.getLocalizableObject(area, "name") else property.landArea
            ).filter { !it.isNullOrBlank() }.joinToString(", ")
        }
    }
}

/**
 * The owner's numeric country id stays 0 when the JSON lacks it.
 */
class AssociatedOwnerPerson {
    @field:LocalizeField("nameEN") @SerializedName("NameEn") var nameEn: String? = null
    @field:LocalizeField("nameAR") @SerializedName("NameAr") var nameAr: String? = null
    @SerializedName("Phone") var phone: String? = null
    @SerializedName("CountryId") var countryId: Int = 0
    @SerializedName("Nationality") var nationality: String? = null
}

/**
 * The tenant's dates and document numbers are kept as strings, as sent.
 */
class AssociatedTenantPerson {
    @field:LocalizeField("nameEN") @SerializedName("NameEn") var nameEn: String? = null
    @field:LocalizeField("nameAR") @SerializedName("NameAr") var nameAr: String? = null
    @SerializedName("CountryId") var countryId: Int = 0
    @SerializedName("Nationality") var nationality: String? = null
    @SerializedName("PassportNumber") var passportNumber: String? = null
    @SerializedName("VisaNumber") var visaNumber: String? = null
    @SerializedName("VisaExpiryDate") var visaExpiryDate: String? = null
    @SerializedName("Mobile") var mobile: String? = null
    @SerializedName("EmiratesID") var emiratesID: String? = null
}

/**
 * Dates stay strings as sent; the amounts stay 0.0 when missing.
 */
class AssociatedContractDetails {
    @SerializedName("StartDate") var startDate: String? = null
    @SerializedName("EndDate") var endDate: String? = null
    @SerializedName("RentAmount") var rentAmount: Double = 0.0
    @SerializedName("AnnualRentAmount") var annualRentAmount: Double = 0.0
    @SerializedName("SecurityDeposit") var securityDeposit: Double = 0.0
    @SerializedName("ActualContractAmount") var actualContractAmount: Double = 0.0
}

class AssociatedPropertyDetails {
    @field:LocalizeField("buildingNameEN") @SerializedName("BuildingNameEn") var buildingNameEn: String? = null
    @field:LocalizeField("buildingNameAR") @SerializedName("BuildingNameAr") var buildingNameAr: String? = null
    @SerializedName("LandNumber") var landNumber: String? = null
    @SerializedName("LandDMNumber") var landDMNumber: String? = null
    /**
     * The id that getAddress looks the area name up by; landArea is the service's own area text,
     * used when the lookup has no entry.
     */
    @SerializedName("LandAreaId") var landAreaId: Int = 0
    @SerializedName("LandArea") var landArea: String? = null
    /**
     * getAddress reads the unit's number through getPropertyListItem.
     */
    @SerializedName("PropertiesList") var propertiesList: PropertiesList? = null
}

/** The leased unit; Parcelable as PropertiesList writes its items (in their JSON form). */
class PropertyListItem : Parcelable {
    @SerializedName("PropertyNumber") var propertyNumber: String? = null
    @SerializedName("Size") var size: Double = 0.0
    /**
     * The numeric value stays 0 when the JSON lacks it.
     */
    @SerializedName("DEWA") var DEWA: Long = 0
    @SerializedName("PropertyTypeId") var propertyTypeId: Int = 0
    @SerializedName("PropertyType") var propertyType: String? = null
    @SerializedName("PropertySubTypeId") var propertySubTypeId: Int = 0
    @SerializedName("PropertySubType") var propertySubType: String? = null
    @SerializedName("PropertyUsageId") var propertyUsageId: Int = 0
    @SerializedName("Usage") var usage: String? = null

    override fun describeContents(): Int = 0

    /**
     * Written as one JSON string, like the contract itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PropertyListItem> {
            // Parses back the single JSON string that writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel): PropertyListItem =
                Gson().fromJson(parcel.readString(), PropertyListItem::class.java)

            override fun newArray(size: Int): Array<PropertyListItem?> = arrayOfNulls(size)
        }
    }
}
