/*
 * Fetches all payable service providers and filters their services by type for the fragment.
 * getServicesData posts either the provider list to allActiveProviders or a mapped error to
 * errorObservable. The fragment observes both and calls createBillAndTopUpServices once per type
 * on each delivered list.
 */
package ae.gov.telvetro.mdubai.microapps.bills.payall

import ae.gov.telvetro.mpay.model.payment.ServiceBills
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider
import ae.gov.telvetro.mpay.service.ServiceClientFactory
import ae.gov.telvetro.mpay.utils.Utils
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.SdgResponseModelHandler

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PayAllBillsViewModel : ViewModel() {

    var allActiveProviders: MutableLiveData<List<ServiceProvider>> = MutableLiveData()
    var errorObservable = MutableLiveData<SdgResponseModel<Boolean>>()

    fun getServicesData() {
        // postValue may be called from any thread. A failure is logged and posted to
        // errorObservable.
        ServiceClientFactory.getInstance().getPaymentServiceClient("").getAllPayServicesList(object : SDGResponseCallback<List<ServiceProvider>?> {
            override fun onResponse(response: SDGResponse<List<ServiceProvider>?>) {
                // A null body becomes an empty list, so the observer still runs, builds empty tabs
                // and hides the loader.
                allActiveProviders.postValue(response.body() ?: emptyList())
            }

            override fun onFailure(error: SDGResponseError) {
                Log.d("onFailure",error.errorMessage)
                errorObservable.postValue(SdgResponseModelHandler().handleException(error.code(), null, error))
            }

        })
    }

    /**
     * Keeps provider order, then service order, and skips providers whose services are null. For
     * example, a provider with a type-1 and a type-2 service that both have accounts yields only
     * the type-2 one when called with "2".
     */
    fun createBillAndTopUpServices(serviceType: String, serviceProviders: List<ServiceProvider>): List<ServiceBills> {
        val paymentServiceBills: MutableList<ServiceBills> = ArrayList()
        for (provider in serviceProviders) {
            if (provider.services == null) continue
            for (bills in provider.services!!) {
                // A service is kept only if it has accounts, its serviceType text equals the
                // argument exactly, and isSecurePaymentNew is false.
                if (!Utils.isEmpty(bills.accounts) && (bills.serviceType.toString() == serviceType) && !bills.isSecurePaymentNew) {
                    paymentServiceBills.add(bills)
                }
            }
        }
        return paymentServiceBills
    }

}
