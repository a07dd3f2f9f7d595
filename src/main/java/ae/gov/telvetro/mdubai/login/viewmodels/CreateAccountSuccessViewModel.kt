package ae.gov.telvetro.mdubai.login.viewmodels

import android.app.Application

import com.ixdemex.mdubai.R

/**
 * The last page: the account is made; the user signs in from the login screen.
 */
class CreateAccountSuccessViewModel(application: Application) : CreateAccountBaseViewModel(application) {

    /** "Congratulations Mohammed!", or without the name when it is not known. */
    val congrats: String
        get() {
            val name = consumerData.firstName.value?.trim()
            return if (name.isNullOrEmpty()) getApplication<Application>().getString(R.string.reg_congrats)
            else getApplication<Application>().getString(R.string.reg_congrats_name, name)
        }
}
