/*
 * Gson-mapped lookup entry pairing a bilingual name with its own and its parent's lookup ids.
 */
package ae.gov.telvetro.mdubai.myaccount.addresses.model

import com.google.gson.annotations.SerializedName

data class LookUpAddressResponse(@SerializedName("name") val name: Name, @SerializedName("loopkupId") val loopkupId: Int, @SerializedName("parentLookupId") val parentLookupId: Int)
