/*
 * Holds a loading flag as LiveData and looks up the first active service for an entity through a
 * PaymentsBusiness built for one fixed service type. Callers set the flag with showLoader and
 * hideLoader around their own work. loadActiveService is asynchronous, so activeService keeps its
 * previous value until the callback replaces it with the first listed service or with null.
 */
package ae.gov.telvetro.mdubai.microapps.dmvoucher.viewmodel

import ae.gov.telvetro.mdubai.mpay.business.PaymentsBusiness
import ae.gov.telvetro.mpay.model.subscription.ActiveEntityService
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class DMVoucherViewModel(application: Application) : AndroidViewModel(application) {

    var mPaymentsBusiness: PaymentsBusiness =
        PaymentsBusiness(SERVICE_TYPE.SERVICE_ID_DUBAI_MUNICIPALITY.id)

    var activeService: ActiveEntityService? = null
    /**
     * Setting value directly, as both loader methods do, must happen on the main thread.
     */
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()

    fun showLoader() {
        isLoading.value = true

    }

    fun hideLoader() {
        isLoading.value = false

    }


    fun loadActiveService(id: String) {

        mPaymentsBusiness.loadActiveServicesByEntity(id, object : SDGResponseCallback<Any?> {
            override fun onResponse(response: SDGResponse<Any?>) {
                // The body is cast without a check to a list of services, and a null or empty list
                // leaves activeService null.
                val servicesList: MutableList<ActiveEntityService>? =
                    response.body() as MutableList<ActiveEntityService>?

                activeService = if (servicesList != null && servicesList.isNotEmpty())
                    servicesList[0]
                else null
            }

            override fun onFailure(error: SDGResponseError) {
                val message = error.errorMessage
                // Failure also clears activeService, so an earlier result is not kept.
                activeService = null
            }
        })


    }
}
