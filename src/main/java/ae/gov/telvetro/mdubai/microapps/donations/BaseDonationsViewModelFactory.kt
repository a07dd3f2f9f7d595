package ae.gov.telvetro.mdubai.microapps.donations

import ae.gov.telvetro.mdubai.mpay.business.PaymentsBusiness

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the donation screens' BaseDonationsViewModel with the payments business of their service.
 */
class BaseDonationsViewModelFactory(private val paymentBusiness: PaymentsBusiness) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BaseDonationsViewModel(paymentBusiness) as T
}
