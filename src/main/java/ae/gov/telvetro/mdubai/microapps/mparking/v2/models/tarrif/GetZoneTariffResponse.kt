/*
 * Since return is a Kotlin keyword, SerializedName maps that JSON key onto returnValue.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.models.tarrif

import com.google.gson.annotations.SerializedName

data class GetZoneTariffResponse(
    @SerializedName("return")
    var returnValue: Return

)
