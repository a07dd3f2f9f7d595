/*
 * Hands ViewModelProvider the one prebuilt vm for every create call, whatever class is requested.
 */
package ae.gov.telvetro.mdubai.appbase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VMFactory<V : ViewModel>(private val vm: V) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return vm as T
    }
}
