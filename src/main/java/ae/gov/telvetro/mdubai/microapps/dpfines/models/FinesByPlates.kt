package ae.gov.telvetro.mdubai.microapps.dpfines.models

import com.google.gson.annotations.SerializedName

/**
 * One plate of a bulk fines inquiry, beside FinesByTrafficFileNo. All fields default to null, and
 * Gson leaves null fields out of the JSON by default.
 */
data class FinesByPlates(
    @SerializedName("inquiryType")
    var inquiryType: String? = null,
    @SerializedName("langId")
    var langId: String? = null,
    @SerializedName("plateNo")
    var plateNo: String? = null,
    @SerializedName("plateCode")
    var plateCode: String? = null,
    @SerializedName("plateSource")
    var plateSource: String? = null,
    @SerializedName("plateCategory")
    var plateCategory: String? = null,
    @SerializedName("vehicleKey")
    var vehicleKey: String? = null
)
