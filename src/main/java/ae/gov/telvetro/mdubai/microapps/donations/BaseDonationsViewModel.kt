package ae.gov.telvetro.mdubai.microapps.donations

import ae.gov.telvetro.mdubai.mpay.business.PaymentsBusiness
import ae.gov.telvetro.mpay.model.payment.ServiceBills
import ae.gov.telvetro.network.model.SDGResponseCallback

import androidx.lifecycle.ViewModel

/**
 * Base of the donation and zakat view models: the entity's payable services, from which the one
 * to pay is picked by its code.
 */
open class BaseDonationsViewModel(private val paymentBusiness: PaymentsBusiness) : ViewModel() {

    /**
     * The entity's services, as a List of ServiceBills, go to the callback.
     */
    fun getActivityServices(entityId: String, callback: SDGResponseCallback<out Any?>) {
        paymentBusiness.getActivityServices(entityId, callback)
    }

    /**
     * The first service whose code is serviceCode, or null when there is none (or no list).
     */
    fun getService(serviceCode: String, bills: List<ServiceBills?>?): ServiceBills? {
        return bills?.firstOrNull { it?.serviceCode == serviceCode }
    }

    override fun onCleared() {
        super.onCleared()
        paymentBusiness.cancelAllRequest()
    }
}
