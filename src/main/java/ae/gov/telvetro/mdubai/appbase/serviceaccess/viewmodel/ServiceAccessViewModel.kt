/*
 * Builds the texts and mode for a sign-in or account-upgrade screen from the current user's login
 * type and the authentication modes a service accepts, and publishes the result through LiveData.
 * getUiModelForServiceAccess starts from a UAE PASS sign-in default and passes it to one handler
 * chosen by user type. That handler overwrites some fields in place, and the result is then
 * posted. Callers that observe and the posting path share the single LiveData returned by
 * getServiceAccessModelMutable.
 */
package ae.gov.telvetro.mdubai.appbase.serviceaccess.viewmodel

import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.ServiceAccessModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdemex.mdubai.R

class ServiceAccessViewModel : ViewModel(){

    /**
     * Created lazily on first access and then reused, so every observer and every post go through
     * the same instance.
     */
    private var mutableServiceAccessModel : MutableLiveData<ServiceAccessModel>? = null

    fun getServiceAccessModelMutable(): MutableLiveData<ServiceAccessModel> {
        if (mutableServiceAccessModel == null) {
            mutableServiceAccessModel = MutableLiveData<ServiceAccessModel>()
        }
        return mutableServiceAccessModel!!
    }


    /**
     * Fields that no branch touches keep the defaults set here. An unrecognised user type, or a
     * handler whose conditions all fail, still posts the plain UAE PASS sign-in model.
     */
    fun getUiModelForServiceAccess(loggedInUserType: String?, allowedAuthModes : ArrayList<String>?) {
        val serviceLoginModel = ServiceAccessModel(
            isUaePass = true,
            loginTypeRequiredMessage =  R.string.uae_pass_required,
            loginMessage = null,
            uaePassButtonText = R.string.sign_uae_pass,
            signOutAlertMessage = R.string.confirm_sign_out,
            screenTitle = R.string.sign_in
        )

        if(allowedAuthModes != null && loggedInUserType != null){
            when (loggedInUserType) {
                "SOP1" -> {
                    handleSOP1User(serviceLoginModel, allowedAuthModes)
                }
                "SOP2" -> {
                    handleSOP2User(serviceLoginModel, allowedAuthModes)
                }
                "mPay" -> {
                    handleMpayUser(serviceLoginModel, allowedAuthModes)
                }
                "guest" -> {
                    handleGuestUser(serviceLoginModel, allowedAuthModes)
                }
            }
        }else if(loggedInUserType != null){
            // Reached when the allowed modes are null but a user type is known. If both are null,
            // nothing changes and the defaults are posted.
            handleUpgradeUaePass(serviceLoginModel, loggedInUserType)
        }
        postServiceAccessModel(serviceLoginModel)
    }

    /**
     * Only SOP1 and mPay change anything here; any other type keeps the defaults.
     */
    private fun handleUpgradeUaePass(serviceLoginModel: ServiceAccessModel, loggedInUserType: String) {
        if(loggedInUserType == "SOP1"){
            serviceLoginModel.apply {
                uaePassButtonText = R.string.continue_uae_pass
                loginMessage = R.string.uae_pass_personalized_upgrade
            }
        }else if(loggedInUserType == "mPay"){
            serviceLoginModel.apply {
                uaePassButtonText = R.string.sign_uae_pass
                loginMessage = R.string.uae_pass_personalized
            }
        }
    }

    private fun handleGuestUser(serviceLoginModel: ServiceAccessModel, allowedAuthModes: ArrayList<String>) {
        // A size of 1 together with containing SOP3 means the list is exactly SOP3.
        if(allowedAuthModes.size == 1 && allowedAuthModes.contains("SOP3")){
            serviceLoginModel.apply {
                loginTypeRequiredMessage = R.string.uae_pass_qualified_required
            }
        }else if((allowedAuthModes.contains("mPay").not()) && allowedAuthModes.contains("SOP1") && allowedAuthModes.contains("SOP2") && allowedAuthModes.contains("SOP3")){//if options are SOP1, SOP2 & SOP3
            serviceLoginModel.apply {
                loginTypeRequiredMessage = R.string.uae_pass_required
            }
        }else if((allowedAuthModes.contains("mPay").not()) && allowedAuthModes.contains("SOP2") && allowedAuthModes.contains("SOP3")){//means the options available are sop2 or sop3
            serviceLoginModel.apply {
                loginTypeRequiredMessage = R.string.uae_pass_verified_required
            }
        }else{
            serviceLoginModel.apply {
                loginTypeRequiredMessage = R.string.login_required
                isUaePass =  false
                screenTitle = R.string.login_in

            }
        }
    }

    private fun handleMpayUser(serviceLoginModel: ServiceAccessModel, allowedAuthModes: ArrayList<String>) {

        if(allowedAuthModes.size == 1 && allowedAuthModes.contains("SOP3")){
            serviceLoginModel.apply {
                loginTypeRequiredMessage = R.string.uae_pass_qualified_required
                loginMessage = R.string.logged_in_mpay_required_uaepass
            }
        }else if(allowedAuthModes.contains("SOP1") && allowedAuthModes.contains("SOP2") && allowedAuthModes.contains("SOP3")){
            serviceLoginModel.apply {
                loginTypeRequiredMessage = R.string.uae_pass_required
                loginMessage = R.string.logged_in_mpay_required_uaepass
            }
        }else if((allowedAuthModes.contains("mPay").not()) && allowedAuthModes.contains("SOP2") && allowedAuthModes.contains("SOP3")){
            serviceLoginModel.apply {
                loginTypeRequiredMessage = R.string.uae_pass_verified_required
                loginMessage = R.string.logged_in_mpay_required_uaepass
            }
        }

    }

    /**
     * Both branches turn the screen into an upgrade flow. A list that still contains SOP1, such as
     * SOP1, SOP2 and SOP3, matches neither and keeps the sign-in defaults.
     */
    private fun handleSOP1User(serviceLoginModel: ServiceAccessModel, allowedAuthModes: ArrayList<String>) {

        if(allowedAuthModes.size == 1 && allowedAuthModes.contains("SOP3")){
            serviceLoginModel.apply {
                uaePassButtonText = R.string.upgrade_uae_pass
                loginTypeRequiredMessage = R.string.uae_pass_qualified_required
                loginMessage = R.string.logged_in_sop1_required_sop3
                screenTitle = R.string.upgrade_account
            }
        }else if((allowedAuthModes.contains("SOP1").not()) && allowedAuthModes.contains("SOP2") && allowedAuthModes.contains("SOP3")){
            serviceLoginModel.apply {
                uaePassButtonText = R.string.upgrade_uae_pass
                loginTypeRequiredMessage = R.string.uae_pass_verified_required
                loginMessage = R.string.logged_in_sop1_required_sop2
                screenTitle = R.string.upgrade_account
            }
        }

    }

    /**
     * Only an exact SOP3-only list changes the model; a list of SOP2 and SOP3, for example, leaves
     * the defaults.
     */
    private fun handleSOP2User(serviceLoginModel: ServiceAccessModel, allowedAuthModes: ArrayList<String>) {

        if(allowedAuthModes.size == 1 && allowedAuthModes.contains("SOP3")){
            serviceLoginModel.apply {
                uaePassButtonText = R.string.upgrade_uae_pass
                loginTypeRequiredMessage = R.string.uae_pass_qualified_required
                loginMessage = R.string.logged_in_sop2_required_sop3
                screenTitle = R.string.upgrade_account
            }
        }
    }

    /**
     * postValue may be called from any thread; the value reaches observers later on the main
     * thread, and if several posts land before then, only the last is delivered.
     */
    private fun postServiceAccessModel(serviceAccessModel: ServiceAccessModel) {
        getServiceAccessModelMutable().postValue(serviceAccessModel)
    }

}
