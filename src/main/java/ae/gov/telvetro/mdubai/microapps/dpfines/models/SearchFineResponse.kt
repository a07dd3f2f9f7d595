/*
 * Top-level fine search reply; Gson places the searchFinesResponse key's object here, or null when
 * the key is absent.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.models

import com.google.gson.annotations.SerializedName

data class SearchFineResponse(
    @SerializedName("searchFinesResponse")
    val searchFinesResponse: SearchFinesResponse?
)
