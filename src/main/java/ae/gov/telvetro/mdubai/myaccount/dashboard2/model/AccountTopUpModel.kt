package ae.gov.telvetro.mdubai.myaccount.dashboard2.model

import ae.gov.telvetro.mpay.model.payment.ServiceBills
import com.google.gson.annotations.SerializedName

/**
 * A top-up that a journey or a dashboard tile asks the app to pay ("#payBill", TOP_UP): the
 * service, its code and the bill of the account to top up.
 */
data class AccountTopUpModel(
    @SerializedName("serviceId")
    val serviceId: String? = null,
    @SerializedName("serviceCode")
    val serviceCode: String? = null,
    @SerializedName("serviceBills")
    val serviceBills: ServiceBills
)
