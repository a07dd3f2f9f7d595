package ae.gov.telvetro.mdubai.microapps.mosque.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A mosque as the mosque locator service lists it: its names and area in English and Arabic and
 * its position.
 */
data class Mosque(
	@SerializedName("id") val id: String? = null,
	@SerializedName("nameEn") val nameEn: String? = null,
	@SerializedName("nameAr") val nameAr: String? = null,
	@SerializedName("areaEn") val areaEn: String? = null,
	@SerializedName("areaAr") val areaAr: String? = null,
	@SerializedName("latitude") val latitude: Double = 0.0,
	@SerializedName("longitude") val longitude: Double = 0.0
) : Serializable
