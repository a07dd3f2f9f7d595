package ae.gov.telvetro.mdubai.microapps.bills.v2.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the provider's subscription view model, handing it the screen that it reads its forms from.
 */
class BaseSubscriptionViewModelFactory(private val subscription: ISubscription) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(ISubscription::class.java).newInstance(subscription)
}
