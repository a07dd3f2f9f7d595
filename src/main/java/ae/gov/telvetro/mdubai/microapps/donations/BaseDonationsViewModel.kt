package ae.gov.telvetro.mdubai.microapps.donations

import ae.gov.telvetro.mdubai.mpay.business.PaymentsBusiness
import ae.gov.telvetro.mpay.model.payment.ServiceBills
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.mpay.service.ServiceClientFactory
import ae.gov.telvetro.network.model.SDGResponseCallback

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the donation and zakat view models: the entity's payable services, from which the one
 * to pay is picked by its code; for a donation screen also its charity, the amounts offered (a
 * lookup), the amount typed and the return from the typed amount to the offered ones.
 */
open class BaseDonationsViewModel(private val paymentBusiness: PaymentsBusiness) : ViewModel() {

    val baseDonationsModel = MutableLiveData<BaseDonationsModel>()

    /** The amount to donate, in whole dirhams; 0 when nothing valid was typed. */
    val totalAmount = MutableLiveData<Int>()

    /** Set when the user leaves the typed amount for the offered amounts. */
    val backClicked = MutableLiveData<Boolean>()

    /** The charity's donation service, which the payment carries. */
    var donationsServiceBills: ServiceBills? = null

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

    /** The options of the amounts lookup of that name. */
    fun loadLookup(lookupName: String, callback: SDGResponseCallback<List<LookupOption>>) {
        ServiceClientFactory.getInstance().getSubscriptionServiceClient(paymentBusiness.serviceId ?: "")
            .getLookupOptions(lookupName, callback)
    }

    /**
     * Orders the offered amounts from the lowest, drops the server's "Custom" entry and adds the
     * free-amount choice (labelled other) at the end, in the list itself.
     */
    fun processLookup(lookupOptions: List<LookupOption>, other: String) {
        val options = lookupOptions as MutableList<LookupOption>
        options.removeAll { it.id.equals("Custom", ignoreCase = true) }
        options.sortBy { it.description.toIntOrNull() ?: Int.MAX_VALUE }
        options.add(LookupOption(other, other))
    }

    fun onAmountTextChanged(text: CharSequence?) {
        totalAmount.value = text?.toString()?.trim()?.toIntOrNull()?.takeIf { it > 0 } ?: 0
    }

    fun onArrowClicked(view: View?) {
        backClicked.value = true
    }

    override fun onCleared() {
        super.onCleared()
        paymentBusiness.cancelAllRequest()
    }
}
