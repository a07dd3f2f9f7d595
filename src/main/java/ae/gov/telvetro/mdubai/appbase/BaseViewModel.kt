package ae.gov.telvetro.mdubai.appbase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class BaseViewModel : ViewModel() {

    class BaseVariableArgsViewModelFactory(
        vararg parameterTypes: Any
    ) :
        ViewModelProvider.Factory {
        /**
         * The vararg arrives as Array<out Any> and is cast so its runtime class matches the
         * constructor lookup below.
         */
        val parameterTypes = parameterTypes as Array<Any>
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The view model is expected to take the whole argument array as its single constructor parameter
            return modelClass.getConstructor(parameterTypes.javaClass).newInstance(parameterTypes)
        }
    }

    class BaseNoArgsViewModelFactory() :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The model class needs an accessible no-argument constructor, or this call throws.
            return modelClass.newInstance()
        }
    }
}
