package ae.gov.telvetro.mdubai.microapps.mosque.response

import ae.gov.telvetro.mdubai.microapps.mosque.model.Mosque
import com.google.gson.annotations.SerializedName

/**
 * The mosque locator's answer. Gson fills the list as an ArrayList, which callers rely on.
 */
data class MosqueResponse(
	@SerializedName("mosqueLocations") val mosqueLocations: List<Mosque>? = null
)
