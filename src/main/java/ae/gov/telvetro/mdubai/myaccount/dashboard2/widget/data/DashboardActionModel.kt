/*
 * Gson model for one dashboard action: each property is read from the JSON key of the same name,
 * and a missing key leaves it null.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.data

import com.google.gson.annotations.SerializedName

data class DashboardActionModel(
    @SerializedName("serviceId")
    val serviceId: String? = null,

    @SerializedName("entityId")
    val entityId: String? = null,

    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("balance")
    val balance: Int? = null,

    @SerializedName("name")
    val name: String? = null
)
