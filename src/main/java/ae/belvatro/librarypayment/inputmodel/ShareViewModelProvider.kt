package ae.belvatro.librarypayment.inputmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the SharedViewModel of a payment screen for one service: its code ("PayAll" for a
 * payment of several services), its id, and whether the payment goes through the wallet.
 */
class ShareViewModelProvider(
    private val application: Application,
    private val serviceCode: String,
    private val serviceId: String,
    private val isWallet: Boolean
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SharedViewModel::class.java)) {
            return SharedViewModel(application, serviceCode, serviceId, isWallet) as T
        }
        throw IllegalArgumentException("Unknown view model " + modelClass.name)
    }
}
