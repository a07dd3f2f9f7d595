package ae.gov.telvetro.mdubai.login.uaepass

import ae.gov.telvetro.mdubai.appbase.config.Config
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAuthModeAccessLayer
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service
import ae.gov.telvetro.mdubai.appbase.serviceaccess.ServiceLoginActivity
import ae.gov.telvetro.mdubai.login.NewLoginActivity
import ae.gov.telvetro.utils.MdubaiCache
import ae.belvatro.libraryuaepass.UAEPassAccessCodeCallback
import ae.belvatro.libraryuaepass.UAEPassController
import ae.belvatro.libraryuaepass.business.authentication.model.UAEPassAccessTokenRequestModel
import android.content.Context
import android.content.Intent
import androidx.core.text.HtmlCompat
import com.ixdemex.mdubai.R

object UAEPassFVRequest {

    /**
     * FV Flow: Must be SOP3 && Has FaceId (Pass the service ID)
     * Other Flow: service not found or service has no FaceID flag
     *
     * @param serviceId the service whose FaceID flag is checked
     */
    @JvmStatic
    fun verifyUAEPassFVSignedUser(context: Context?, serviceId: Int, callback: UAEPassAccessCodeCallback) {
        //Verify the Type of Logged in User
        val loggedInUserType = MdubaiCache.getInstance().getLoggedInUserType(context)
        // Loaded on every call, though only the upgrade screen for a non-SOP3 user reads it.
        val allowedAuthModes = ServicesAuthModeAccessLayer().getAuthModesForService(serviceId)
        val service: Service? = ServicesAccessLayer().getServiceWithID(serviceId)
        //Add check for UAE Pass FaceID Service Flag
        val hasFaceIdFlag: Boolean = service != null && service.isEnableFaceIDSubscription

        // No Need of FaceID
        if (!hasFaceIdFlag) {
            //Has FaceID Flag As false
            callback.getAccessCode("", "Default", "")
        } else {
            //Has FaceID Flag as True
            //check whether user is SOP3 only
            if (loggedInUserType != "SOP3") {
                // The caller gets state "Error" with an empty code before the upgrade screen
                // starts. Services without the FaceID flag report "Default" instead.
                callback.getAccessCode("", "Error", "")
                showUpgradeUAEPassAlert(context, loggedInUserType, allowedAuthModes)
            } else {
                //Must be SOP3 only
                UAEPassRequestModels.enableActivity(
                    context!!,
                    NewLoginActivity::class.java, false, true
                )
                // The FV model reads the cached customer's nationalId with !!, so this throws if
                // no customer is cached.
                val authenticationRequestModelForUAEPASSFV: UAEPassAccessTokenRequestModel =
                    UAEPassRequestModels.getAuthenticationRequestModelForUAEPASSFV(context)

                //Start UAEPass Workflow
                UAEPassController.getAccessCode(context,
                    authenticationRequestModelForUAEPASSFV,
                    object : UAEPassAccessCodeCallback {
                        override fun getAccessCode(accessCode: String?, state: String, error: String?) {
                            callback.getAccessCode(accessCode, state, error)
                        }
                    })
            }
        }
    }

    /**
     * Same rule as verifyUAEPassFVSignedUser, but it starts no flow. It gives true when the
     * service is null or lacks the FaceID flag, and otherwise true only for SOP3.
     */
    @JvmStatic
    fun verifyUAEPassAuthType(service: Service?, loggedInUserType: String, isUserAuthorized: (Boolean) -> Unit) {
        //Add check for UAE Pass FaceID Service Flag
        val hasFaceIdFlag = service != null && service.isEnableFaceIDSubscription

        // No Need of FaceID
        if (!hasFaceIdFlag) {
            //Has FaceID Flag As false
            isUserAuthorized.invoke(true)
        } else {
            //Has FaceID Flag as True
            //check whether user is SOP3 only
            if (loggedInUserType != "SOP3") {
                isUserAuthorized.invoke(false)
            } else {
                //Must be SOP3 only
                isUserAuthorized.invoke(true)
            }
        }
    }

    /**
     * context must be non-null because both branches dereference it with !!.
     */
    fun showUpgradeUAEPassAlert(context: Context?, loggedInUserType: String, allowedAuthModes: List<String>) {
        val globalMessage = Config.getMessage(6)
        val intent = Intent(context, ServiceLoginActivity::class.java)
        // allowedAuthModes must be an ArrayList at runtime, otherwise this cast throws
        // ClassCastException.
        intent.putStringArrayListExtra("allowed_auth_modes", allowedAuthModes as ArrayList<String>?)

        // When present, Config message 6 supplies the title and description. Otherwise the bundled
        // strings are used, with the description reduced from HTML to plain text.
        if (globalMessage == null) {
            intent.putExtra("UAEPASS_UPGRADE_TITLE", context!!.getString(R.string.uae_pass_qualified_required))
            intent.putExtra(
                    "UAEPASS_UPGRADE_DESC",
                    HtmlCompat.fromHtml(context.getString(R.string.logged_in_sop1_required_sop2), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            )
        } else {
            intent.putExtra("UAEPASS_UPGRADE_TITLE", globalMessage.title)
            intent.putExtra("UAEPASS_UPGRADE_DESC", globalMessage.desc)
        }

        intent.putExtra("logged_in_user_type", loggedInUserType)
        context!!.startActivity(intent)
    }
}
