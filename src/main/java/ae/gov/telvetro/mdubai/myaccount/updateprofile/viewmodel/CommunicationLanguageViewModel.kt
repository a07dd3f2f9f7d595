/*
 * Sends the cached customer's new SMS language to the subscription service and reports loading,
 * success or failure through one lazily created LiveData. updateUserInfo skips the call when the
 * cached language already matches. Otherwise it posts a loading state and calls
 * changePersonalData. On a true reply it writes the new language into the cached customer before
 * posting success. clear() drops the LiveData, so the next read of languageSetMutable builds a new
 * one.
 */
package ae.gov.telvetro.mdubai.myaccount.updateprofile.viewmodel

import ae.gov.telvetro.mpay.ApplicationScope
import ae.gov.telvetro.mpay.service.ServiceClientFactory
import ae.gov.telvetro.mpay.service.SubscriptionServiceClient
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.SdgResponseModelHandler
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CommunicationLanguageViewModel(val context: Context) : ViewModel() {
    private var mutableLanguageUpdated: MutableLiveData<SdgResponseModel<Boolean>>? = null
    private val sdgResponseModelHandler: SdgResponseModelHandler =
        SdgResponseModelHandler()

    private val serviceClient: SubscriptionServiceClient =
        ServiceClientFactory.getInstance().getSubscriptionServiceClient("")

    /**
     * Creates the LiveData on first read. After clear() a new instance is made, so observers still
     * attached to the old instance get no more updates.
     */
    val languageSetMutable: MutableLiveData<SdgResponseModel<Boolean>>
        get() {
            if (mutableLanguageUpdated == null) {
                mutableLanguageUpdated = MutableLiveData()
            }
            return mutableLanguageUpdated as MutableLiveData<SdgResponseModel<Boolean>>
        }

    fun updateUserInfo(languageSelected: String) {
        val customer = ApplicationScope.getCacheManager().customer

        // With no cached customer the left side is null, which never equals the non-null
        // languageSelected, so the request is still sent.
        if (customer?.smsLanguageId == languageSelected)
            return

        val requestBody: MutableMap<String, Any> = LinkedHashMap()
        requestBody.put("smsLanguageId", languageSelected)
        languageSetMutable.postValue(SdgResponseModel.loading(null))
        serviceClient.changePersonalData(
            requestBody ,
            object : SDGResponseCallback<Boolean?> {
                override fun onResponse(response: SDGResponse<Boolean?>) {
                    // A null body counts as false. Success is still posted, carrying false, and
                    // the cache is left unchanged.
                    val languageUpdated: Boolean = response.body() == true
                    // success
                    if (languageUpdated) {
                         customer?.smsLanguageId = languageSelected
                    }
                    languageSetMutable?.postValue(
                        sdgResponseModelHandler.handleSuccess(languageUpdated)
                    )
                }

                override fun onFailure(error: SDGResponseError) {
                    // The error's code and the error itself go to the handler, and the resulting
                    // model is posted the same way a success would be.
                    languageSetMutable?.postValue(
                        sdgResponseModelHandler.handleException(error.code(),null,error)
                    )
                }
            }
        )
    }



    fun clear() {
        mutableLanguageUpdated = null;
        onCleared();
    }


}
