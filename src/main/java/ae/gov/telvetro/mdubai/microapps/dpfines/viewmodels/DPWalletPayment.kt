package ae.gov.telvetro.mdubai.microapps.dpfines.viewmodels

import ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels.BaseBillViewModel
import ae.gov.telvetro.mdubai.microapps.dpfines.models.WalletPaymentResponse
import ae.gov.telvetro.mdubai.microapps.dpfines.network.repositories.DPFinesRepository
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.SdgResponseModelHandler

import androidx.lifecycle.MutableLiveData

/**
 * The wallet payment of the chosen fines, for the fines screens' models (TCFileViewModel,
 * ViewPlateDetailViewModel): opened under the model's loader before the payment controller runs,
 * its answer or error posted, and closed (complete or cancelled) after it, an error only logged.
 * A url, when given, replaces the repository's fixed path.
 */
class DPWalletPayment(private val repository: DPFinesRepository, private val model: BaseBillViewModel) {

    val response = MutableLiveData<SdgResponseModel<Any>>()
    val error = MutableLiveData<SdgResponseModel<Boolean>>()

    fun init(url: String?, body: HashMap<String, Any>) {
        model.showLoader()
        val callback = object : SDGResponseCallback<WalletPaymentResponse> {
            override fun onResponse(response: SDGResponse<WalletPaymentResponse>) {
                model.hideLoader()
                this@DPWalletPayment.response.value = SdgResponseModelHandler().handleSuccess(response.body() as Any?)
            }

            override fun onFailure(error: SDGResponseError) {
                model.hideLoader()
                this@DPWalletPayment.error.value = SdgResponseModelHandler().handleException(error.code(), null, error)
            }
        }
        if (url == null) repository.initWalletPayment(body, callback) else repository.initWalletPayment(url, body, callback)
    }

    fun close(url: String?, body: HashMap<String, String>) {
        val callback = object : SDGResponseCallback<String> {
            override fun onResponse(response: SDGResponse<String>) {}

            override fun onFailure(error: SDGResponseError) {
                model.logError(error)
            }
        }
        if (url == null) repository.closeWalletPayment(body, callback) else repository.closeWalletPayment(url, body, callback)
    }
}
