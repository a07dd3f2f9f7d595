package ae.gov.telvetro.mdubai.myaccount.dashboard2.model

import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params

import com.google.gson.annotations.SerializedName

/**
 * The data of a health tile row that marks a child's vaccination as done: the parameters of the
 * update (childId, dueMonths...) to which the picked date is added.
 */
data class ChildVaccinationModel(
    @SerializedName("serviceId")
    val serviceId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("params")
    val params: List<Params>? = null
)
