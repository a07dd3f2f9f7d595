package ae.gov.telvetro.mdubai.login.viewmodels

import ae.gov.telvetro.deviceinfo.DeviceInfoManager
import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.IDSBusiness
import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.model.AuthorizationModel
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError

import android.app.Application

/**
 * The name page: first and last name. Next asks IDS for the device's guest tokens, which the later
 * pages' server calls use.
 */
class CreateAccountNameViewModel(application: Application) : CreateAccountBaseViewModel(application) {

    fun validateUserName() {
        enableNext.value = isValidName(consumerData.firstName.value) && isValidName(consumerData.lastName.value)
    }

    fun getToken() {
        if (enableNext.value != true) return
        showProgress(true)
        val deviceId = DeviceInfoManager().getDeviceId(getApplication(), false, true)
        IDSBusiness().getToken(deviceId, object : SDGResponseCallback<AuthorizationModel> {
            override fun onResponse(response: SDGResponse<AuthorizationModel>) {
                consumerData.authorization = response.body()
                showProgress(false)
                moveToNextScreen()
            }

            override fun onFailure(error: SDGResponseError) {
                showError(error)
            }
        })
    }

    companion object {
        /**
         * Two letters or more (any script), with single spaces, hyphens or apostrophes between
         * them: "Al-Mansoori" and "O'Neil" pass, "A" and "Ali2" do not.
         */
        fun isValidName(name: String?): Boolean {
            val text = name?.trim() ?: return false
            return text.length >= 2 && text.matches(Regex("\\p{L}+([ '\\-]\\p{L}+)*"))
        }
    }
}
