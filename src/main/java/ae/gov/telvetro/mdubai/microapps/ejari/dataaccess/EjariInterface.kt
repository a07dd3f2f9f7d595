/*
 * Declares the Retrofit GET endpoints for Ejari lookup lists and contract-detail enquiries. Each
 * method returns an unexecuted Call, which the caller must execute or enqueue before any request
 * is sent. Every path is a compile-time constant built from a version prefix plus a resource name.
 * The four enquiry methods attach their search key and a dewaNumber as query parameters and parse
 * the response into a list of contract details.
 */
package ae.gov.telvetro.mdubai.microapps.ejari.dataaccess

import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariAreasResponse
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariContractDetailResponse
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariContractStatusResponse
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariContractTypeResponse
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariCountryResponse
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariLicenseIssuerTypeResponse
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariLicenseStateTypeResponse
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariPropertyResponse
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariPropertySubTypeResponse
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariPropertyUsageResponse
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariZoneResponse

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface EjariInterface {

    /**
     * Lookup calls take no parameters. A Call runs only once, so a retry needs clone().
     */
    @GET(EJARI_AREAS_URL)
    fun getAreas() : Call<EjariAreasResponse>

    @GET(EJARI_CONTRACT_STATUS_URL)
    fun getContractStatuses() : Call<EjariContractStatusResponse>

    @GET(EJARI_CONTRACT_TYPES_URL)
    fun getContractTypss() : Call<EjariContractTypeResponse>

    @GET(EJARI_COUNTRY_URL)
    fun getCountries() : Call<EjariCountryResponse>

    @GET(EJARI_PROPERTY_USAGE_URL)
    fun getPropertyUsage() : Call<EjariPropertyUsageResponse>

    @GET(EJARI_PROPERTY_TYPE_URL)
    fun getPropertyTypes() : Call<EjariPropertyResponse>

    @GET(EJARI_PROPERTY_SUB_TYPE_URL)
    fun getPropertySubTypes() : Call<EjariPropertySubTypeResponse>

    @GET(EJARI_ZONES_URL)
    fun getZones() : Call<EjariZoneResponse>

    @GET(EJARI_LICENSE_ISSUER_TYPE_URL)
    fun getLicenseIssuerTypes() : Call<EjariLicenseIssuerTypeResponse>

    @GET(EJARI_LICENSE_STATE_TYPE_URL)
    fun getLicenseStateTypes() : Call<EjariLicenseStateTypeResponse>

    @GET(EJARI_CONTRACT_DETAILS_BY_UDB_NUMBER_URL)
    fun getContractDetailsByUDBNumber(@Query("udbNumber") udbNumber: String, @Query("dewaNumber") dewaPremiseNumber: String) :  Call<ArrayList<EjariContractDetailResponse>>

    @GET(EJARI_CONTRACT_DETAILS_BY_CONTRACT_NUMBER_URL)
    fun getContractDetailsByContractNumber(@Query("contractNumber") contractNumber: String, @Query("dewaNumber") dewaPremiseNumber: String) :  Call<ArrayList<EjariContractDetailResponse>>

    @GET(EJARI_CONTRACT_DETAILS_BY_EMIRATES_ID_URL)
    fun getContractDetailsByEmiratesId(@Query("emiratesId") emiratesID: String, @Query("dewaNumber") dewaPremiseNumber: String) : Call<ArrayList<EjariContractDetailResponse>>

    /**
     * licenseStateId and licenseIssuer have Kotlin defaults, so Kotlin callers can skip them by
     * passing dewaPremiseNumber by name. For example, ("L5", dewaPremiseNumber = "D9") sends
     * licenseNumber=L5&licenseStateId=License&licenseIssuer=DED&dewaNumber=D9.
     */
    @GET(EJARI_CONTRACT_DETAILS_BY_LICENSE_NUMBER_URL)
    fun getContractDetailsByLicenseNumber(@Query("licenseNumber") licenseNumber: String, @Query("licenseStateId") licenseStateId: String = "License", @Query("licenseIssuer") licenseIssuer: String = "DED", @Query("dewaNumber") dewaPremiseNumber: String) : Call<ArrayList<EjariContractDetailResponse>>


    companion object {

        // The prefixes have no leading slash, so Retrofit resolves each path relative to the base
        // URL and keeps any path the base URL ends with.
        const val API_VERSION_WITH_LOOKUPS = "SDG-DLD-EjariLookups/1.0.0/"
        const val API_VERSION_WITH_ENQUIRY = "SDG-DLD-EjariEnquiry/1.0.0/"
        const val API_VERSION_WITH_STATIC = "ejaristaticlookup/1.0.0/"

        // These URLs must be const because annotation arguments have to be compile-time constants.
        // For example, EJARI_AREAS_URL is "SDG-DLD-EjariLookups/1.0.0/area".
        const val EJARI_AREAS_URL = API_VERSION_WITH_LOOKUPS + "area"
        const val EJARI_CONTRACT_STATUS_URL = API_VERSION_WITH_LOOKUPS + "contractstatuses"
        const val EJARI_CONTRACT_TYPES_URL = API_VERSION_WITH_LOOKUPS + "contracttypes"
        const val EJARI_COUNTRY_URL = API_VERSION_WITH_LOOKUPS + "countries"
        const val EJARI_PROPERTY_USAGE_URL = API_VERSION_WITH_LOOKUPS + "propertyusages"
        const val EJARI_PROPERTY_TYPE_URL = API_VERSION_WITH_LOOKUPS + "propertytypes"
        const val EJARI_PROPERTY_SUB_TYPE_URL = API_VERSION_WITH_LOOKUPS + "propertysubtypes"
        const val EJARI_ZONES_URL = API_VERSION_WITH_LOOKUPS + "zones"
        // The two license lookups use the static-lookup prefix, not the general lookups prefix.
        const val EJARI_LICENSE_ISSUER_TYPE_URL = API_VERSION_WITH_STATIC + "licenseissuertype"
        const val EJARI_LICENSE_STATE_TYPE_URL = API_VERSION_WITH_STATIC + "licensestatetype"

        // The contract enquiries all share the enquiry prefix and differ only in their final
        // segment.
        const val EJARI_CONTRACT_DETAILS_BY_UDB_NUMBER_URL = API_VERSION_WITH_ENQUIRY + "contractdetailsbyudb"
        const val EJARI_CONTRACT_DETAILS_BY_CONTRACT_NUMBER_URL = API_VERSION_WITH_ENQUIRY + "contractdetailsbycontractnumber"
        const val EJARI_CONTRACT_DETAILS_BY_EMIRATES_ID_URL = API_VERSION_WITH_ENQUIRY + "contractdetailsbyeid"
        const val EJARI_CONTRACT_DETAILS_BY_LICENSE_NUMBER_URL = API_VERSION_WITH_ENQUIRY + "contractdetailsbylicense"
    }
}
