package ae.gov.telvetro.mdubai.myaccount.dashboard2.model

import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params

import com.google.gson.annotations.SerializedName

/**
 * The data of a future-appointments tile row: the service that booked it and the parameters that
 * name the appointment (for a cancellation).
 */
data class GeneralAppointmentsModel(
    @SerializedName("serviceId")
    val serviceId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("params")
    val params: List<Params>? = null
)
