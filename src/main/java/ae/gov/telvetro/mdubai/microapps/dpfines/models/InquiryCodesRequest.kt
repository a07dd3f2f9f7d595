/*
 * Gson-mapped request holding FinesByPlates and FinesByTrafficFileNo entries in two separate
 * lists, both starting empty.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.models

import com.google.gson.annotations.SerializedName

class InquiryCodesRequest(
    @SerializedName("finesByPlates")
    var finesByPlates: ArrayList<FinesByPlates> = ArrayList(),
    @SerializedName("finesByTrafficFileNo")
    var finesByTrafficFileNo: ArrayList<FinesByTrafficFileNo> = ArrayList()
)
