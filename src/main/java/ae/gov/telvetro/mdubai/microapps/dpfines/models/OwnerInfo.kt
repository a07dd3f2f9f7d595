/*
 * Gson-mapped holder for an owner's mobile number and traffic file number, both of which may be
 * null.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.models

import com.google.gson.annotations.SerializedName

data class OwnerInfo (
    @SerializedName("ownrMobileNo")
    val ownrMobileNo: String?,
    @SerializedName("ownrTrafFileNo")
    val ownrTrafFileNo: String?,

)
