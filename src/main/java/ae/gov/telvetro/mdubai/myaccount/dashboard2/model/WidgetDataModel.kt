package ae.gov.telvetro.mdubai.myaccount.dashboard2.model

import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params

import com.google.gson.annotations.SerializedName

/**
 * The data of a tile row that opens a journey (the residency tile): the journey's id and the
 * parameters it starts with.
 */
data class WidgetDataModel(
    @SerializedName("journeyID")
    val journeyID: Int? = null,
    @SerializedName("params")
    val params: List<Params>? = null
)
