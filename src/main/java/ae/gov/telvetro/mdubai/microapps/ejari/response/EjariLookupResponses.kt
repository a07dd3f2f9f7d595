package ae.gov.telvetro.mdubai.microapps.ejari.response

import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariArea
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariCountry
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariProperty
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariPropertySubType
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariPropertyUsage

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/*
 * The results of the Ejari lookups, as EjariLogicLayer.filter leaves them (the "...Result" inside
 * the service's envelope).
 */

class EjariAreasResponse(@SerializedName("Area") var areas: List<EjariArea>? = null)

class EjariCountryResponse(@SerializedName("Country") var countries: List<EjariCountry>? = null)

class EjariPropertyResponse(@SerializedName("PropertyType") var properties: List<EjariProperty>? = null)

class EjariPropertySubTypeResponse(@SerializedName("PropertySubType") var propertySubTypes: List<EjariPropertySubType>? = null)

class EjariPropertyUsageResponse(@SerializedName("PropertyUsage") var propertyUsages: List<EjariPropertyUsage>? = null)

/* The lookups that the interface declares and no screen reads yet: their rows as they come. */

class EjariContractStatusResponse(@SerializedName("ContractStatus") var contractStatuses: JsonArray? = null)

class EjariContractTypeResponse(@SerializedName("ContractType") var contractTypes: JsonArray? = null)

class EjariZoneResponse(@SerializedName("Zone") var zones: JsonArray? = null)

class EjariLicenseIssuerTypeResponse(@SerializedName("LicenseIssuerType") var licenseIssuerTypes: JsonArray? = null)

class EjariLicenseStateTypeResponse(@SerializedName("LicenseStateType") var licenseStateTypes: JsonArray? = null)
