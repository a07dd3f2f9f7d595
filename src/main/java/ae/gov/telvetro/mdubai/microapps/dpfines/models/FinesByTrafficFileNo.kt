/*
 * Holds one entry of InquiryCodesRequest's finesByTrafficFileNo list, with each mutable property
 * mapped by Gson to the JSON key of the same name.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.models

import com.google.gson.annotations.SerializedName

data class FinesByTrafficFileNo(
    @SerializedName("inquiryType")
    var inquiryType: String? = null,
    @SerializedName("langId")
    var langId: String? = null,
    @SerializedName("trafficFileNo")
    var trafficFileNo: String? = null,
    @SerializedName("vehicleKey")
    var vehicleKey: String? = null
)
