/*
 * Shows a screen telling the user which kind of sign-in a service needs, and offers login, account
 * creation, UAE PASS sign-in or a UAE PASS upgrade. onCreate binds the layout, reads the intent
 * extras, subscribes to ServiceAccessViewModel, then wires the buttons and asks the view model for
 * a ServiceAccessModel built from the user type and allowed auth modes. Each model the LiveData
 * delivers is drawn by updateUI. The extras feed both that request and updateUI's overrides, and
 * updateUI stores the logout confirmation text that the UAE PASS click handler reads later.
 */
package ae.gov.telvetro.mdubai.appbase.serviceaccess

import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.ServiceAccessModel
import ae.gov.telvetro.mdubai.appbase.serviceaccess.viewmodel.ServiceAccessViewModel
import ae.gov.telvetro.mdubai.login.uaepass.UAEPassRequestModels
import ae.gov.telvetro.mdubai.more.ContactSupportCenterFragment
import ae.gov.telvetro.mdubai.mpay.ActivityBase
import ae.gov.telvetro.mdubai.mpay.RegisterAccountActivity
import ae.gov.telvetro.mdubai.user.SessionManager
import ae.gov.telvetro.ui.AlertView
import ae.gov.telvetro.utils.AppUtils
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.UIUtils

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.ActivityServiceLoginBinding

/**
 * Activity to login an account to access a certain service
 */
class ServiceLoginActivity : ActivityBase() {

    private lateinit var loginAccessVm: ServiceAccessViewModel
    /**
     * Nullable, and every access uses safe calls, so if binding fails the screen shows but no
     * button is wired.
     */
    private var loginBinding: ActivityServiceLoginBinding? = null

    //UI required data
    private var loggedInUserType: String? = null // Logged in account type
    private var allowedAuthModes: ArrayList<String>? = null // Allowed auth modes for the service
    /**
     * When true, updateUI leaves the model's toolbar title unset and switches to the upgrade
     * layout.
     */
    private var UAEPASS_UPGRADE: Boolean = false
    /**
     * Used with messageDesc only when both are non-empty; they then replace the model's texts.
     */
    private var messageTitle: String? = null
    private var messageDesc: String? = null

    /**
     * Null until updateUI first runs; it then holds either the model's message or the generic
     * confirm_sign_out text.
     */
    private var confirmLogoutAlertMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides the screen up on entry; onBackPressed plays the matching slide down.
        overridePendingTransition(R.anim.bottom_up, R.anim.nothing)

        setContentView(R.layout.activity_service_login)
        initBinding()
        initBundleExtras()
        initViewModel()
        initUI()
    }

    private fun initBinding() {
        // Binds to the view already set by setContentView, so the layout must be set first or
        // findViewById finds nothing.
        loginBinding = DataBindingUtil.bind<ActivityServiceLoginBinding>(findViewById(R.id.layout_service_login))
    }

    private fun initViewModel() {
        loginAccessVm = ViewModelProvider(this).get(ServiceAccessViewModel::class.java)
        //Register the observable
        loginAccessVm.getServiceAccessModelMutable().observe(this, Observer {
            //Update the UI based on our model
            updateUI(it)
        })
    }

    /**
     * Each extra is read only if present, so missing keys leave the defaults: null user type and
     * auth modes, and false for the upgrade flag.
     */
    private fun initBundleExtras() {
        val intent = this.intent
        if (intent != null && intent.hasExtra("logged_in_user_type"))
            loggedInUserType = intent.getStringExtra("logged_in_user_type")
        if (intent != null && intent.hasExtra("allowed_auth_modes"))
            allowedAuthModes =
                intent.getStringArrayListExtra("allowed_auth_modes")
        if (intent != null && intent.hasExtra("uaepass_upgrade"))
            UAEPASS_UPGRADE = intent.getBooleanExtra("uaepass_upgrade", false)

        if (intent != null && intent.hasExtra("UAEPASS_UPGRADE_TITLE"))
            messageTitle = intent.getStringExtra("UAEPASS_UPGRADE_TITLE")!!
        if (intent != null && intent.hasExtra("UAEPASS_UPGRADE_DESC"))
            messageDesc = intent.getStringExtra("UAEPASS_UPGRADE_DESC")!!
    }


    private fun initUI() {
        initCustomToolbar()
        showToolbarCancel(true)
        setToolbarCancelClickListener { onBackPressed() }

        //Handle button clicks
        loginBinding?.layoutContactSupport?.btnContactSupport?.setOnClickListener {
            contactSupportCenter()
        }

        loginBinding?.btnLogIn?.setOnClickListener {
            // A null bundle makes this a plain login, unlike signInWithUaePass.
            AppUtils.logoutAndLogin(this, null)
        }
        loginBinding?.btnCreateAccount?.setOnClickListener {
            // Logs out and clears tokens before opening registration, then finishes so Back does
            // not return to this screen.
            AppUtils.logout(this, null)
            SessionManager.getInstance().clearTokens(this)

            val registerAccountIntent = Intent(this, RegisterAccountActivity::class.java)
            registerAccountIntent.putExtra("deeplinking", true)
            startActivity(registerAccountIntent)
            finish()
        }

        loginBinding?.btnWhatIsUaePass?.setOnClickListener {
            openWeb("https://selfcare.uaepass.ae/about")
        }
        loginBinding?.createUaePass?.setOnClickListener {
            openWeb("https://stg-registration.uaepass.ae/?acr_values=urn:digitalid:authentication:flow:mobile&client_id={Client_ID}&redirect_uri={Your Redirect URL}&response_type=code&scope=openid&ui_locales=en")

        }

        loginBinding?.btnSignInUaePass?.setOnClickListener {
            // The button's current label chooses the action. Any label other than sign_uae_pass or
            // create_uae_pass is treated as an upgrade. For example, when title and description
            // extras are given, updateUI sets continue_uae_pass, so a click takes the upgrade
            // branch.
            if (loginBinding?.txtSignInUaePass?.text != getString(R.string.sign_uae_pass) &&
                loginBinding?.txtSignInUaePass?.text != getString(R.string.create_uae_pass)
            ) {
                // Account needs an upgrade: open the UAE PASS app if installed, otherwise the upgrade page
                if (UAEPassRequestModels.isPackageInstalled(packageManager)) {
                    UIUtils.showExternalApp(this, UAEPassRequestModels.uaePassPackageName)
                } else {
                    // The value from LocalizationUtility.getLocale() fills %1$s, so the upgrade
                    // page opens in the app's language.
                    val uaePassUpgradeUrl =
                        String.format("https://selfcare.uaepass.ae/account-upgrade?language=%1\$s",
                            LocalizationUtility.getLocale())
                    openWeb(uaePassUpgradeUrl)
                }
            } else {
                // Signing in with UAE PASS logs the current session out, so BrinoRio sessions are
                // asked to confirm first. The text comes from updateUI.
                if (SessionManager.getInstance().isBrinoRio) {
                    // Continue runs signInWithUaePass; Cancel only dismisses the dialog and leaves
                    // the session as it is.
                    AlertView.Builder(this)
                        .setTitle(getString(R.string.alert))
                        .setMessage(confirmLogoutAlertMessage)
                        .setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
                        .setPositiveButton(R.string.lbl_continue) { dialog, which -> signInWithUaePass() }
                        .show()
                } else {
                    signInWithUaePass()
                }
            }
        }
        //See what we want to show based on the service login details passed to us
        loginAccessVm.getUiModelForServiceAccess(loggedInUserType, allowedAuthModes)
    }

    private fun signInWithUaePass() {
        // Unlike the plain login button, this passes logoutAndLogin a bundle flagged
        // isUAEPassClicked.
        val emptyLoginBundle = Bundle().apply { putBoolean("isUAEPassClicked", true) }
        AppUtils.logoutAndLogin(this, emptyLoginBundle)
    }

    /**
     * Applies the model first, then the upgrade flag, then the message extras. A later step
     * overrides any visibility or text set by an earlier one.
     */
    private fun updateUI(serviceAccessModel: ServiceAccessModel) {
        val showUaPassSection = serviceAccessModel.isUaePass
        if (!UAEPASS_UPGRADE)
            // Skipped in upgrade mode because that mode later sets its own cancel-style title.
            setCustomToolbarTitle(getString(serviceAccessModel.screenTitle as Int))
        loginBinding?.btnCreateAccount?.visibility = if (showUaPassSection) View.GONE else View.VISIBLE
        loginBinding?.btnLogIn?.visibility = if (showUaPassSection) View.GONE else View.VISIBLE
        loginBinding?.btnSignInUaePass?.visibility = if (showUaPassSection) View.VISIBLE else View.GONE
        val resId = serviceAccessModel.uaePassButtonText

        // Shown only in the UAE PASS section when the label is sign_uae_pass; upgrade mode hides
        // it again further down.
        loginBinding?.btnWhatIsUaePass?.visibility =
            if (showUaPassSection && resId == R.string.sign_uae_pass) View.VISIBLE else View.GONE
        loginBinding?.ivUserTypeLogo?.setImageResource(if (showUaPassSection) R.drawable.ic_uaepasslogo else R.drawable.ic_user_placeholder)
        loginBinding?.txtSignInUaePass?.setText(resId as Int)
        // The Arabic font is applied only to the UAE PASS button label.
        if (LocalizationUtility.isArabic()) {
            val customFontType =
                Typeface.createFromAsset(assets, "ge_ss_two_medium.otf")
            loginBinding?.txtSignInUaePass?.setTypeface(customFontType)
        }

        if (showUaPassSection) {
            // Moves the guideline to 25% when the UAE PASS section shows. Otherwise the guideline
            // keeps its layout value.
            val params = loginBinding?.guideline1?.layoutParams as ConstraintLayout.LayoutParams
            params.guidePercent = 0.25f
            loginBinding?.guideline1?.layoutParams = params
        }

        //Login messages and login required types. Just update the texts
        loginBinding?.tvLoginTypeRequired?.setText(serviceAccessModel.loginTypeRequiredMessage as Int)
        // A null message id hides the text view; a non-null id is rendered as HTML.
        val loginMessageResId = serviceAccessModel.loginMessage
        if (loginMessageResId != null) {
            loginBinding?.tvLoginMessage?.visibility = View.VISIBLE
            loginBinding?.tvLoginMessage?.text =
                HtmlCompat.fromHtml(getString(loginMessageResId), HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            loginBinding?.tvLoginMessage?.visibility = View.GONE
        }

        // Falls back to confirm_sign_out when the model has no sign-out message of its own.
        confirmLogoutAlertMessage = serviceAccessModel.signOutAlertMessage?.let {
            getString(it)
        } ?: run {
            getString(R.string.confirm_sign_out)
        }
        if (UAEPASS_UPGRADE) {
            loginBinding?.btnWhatIsUaePass?.visibility = View.GONE
            setCustomToolbarTitleforcancel(getString(R.string.uaepass_skipfornow))
            loginBinding?.tvLoginTypeRequired?.visibility = View.GONE
            loginBinding?.ivUserTypeLogo?.setImageResource(R.drawable.ic_uaepasslogonnew)
            // equals on a null user type gives false, so the create button appears only for mPay
            // in upgrade mode. In other cases it keeps its layout visibility.
            if (loggedInUserType.equals("mPay"))
                loginBinding?.createUaePass?.visibility = View.VISIBLE
        }
        // Both extras must be non-empty. They then force the message and UAE PASS button visible
        // even if the model hid them. The new label also sends clicks down the upgrade branch.
        if (messageTitle != null && messageTitle!!.length > 0 &&
            messageDesc != null && messageDesc!!.length > 0
        ) {
            loginBinding?.tvLoginTypeRequired?.setText(messageTitle)
            loginBinding?.tvLoginMessage?.setText(messageDesc)
            loginBinding?.txtSignInUaePass?.setText(getString(R.string.continue_uae_pass))
            loginBinding?.tvLoginMessage?.visibility = View.VISIBLE
            loginBinding?.btnSignInUaePass?.visibility = View.VISIBLE
        }
    }

    private fun contactSupportCenter() {
        val contactSupportCenterFragment = ContactSupportCenterFragment()
        // Opens the support screen as a dialog over this activity.
        contactSupportCenterFragment.show(supportFragmentManager, contactSupportCenterFragment.getTag())
    }

    override fun onDestroy() {
        // The value is cleared before the observers are removed, so the LiveData no longer holds
        // this model. A later instance sharing the view model then does not receive it, and initUI
        // requests a fresh one.
        loginAccessVm.getServiceAccessModelMutable().value = null
        loginAccessVm.getServiceAccessModelMutable().removeObservers(this)
        super.onDestroy()
    }

    private fun openWeb(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the exit slide replaces the default transition.
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }
}
