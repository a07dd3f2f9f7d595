/*
 * Handles linking a UAE PASS sign-in to an existing account, or registering a new one instead.
 * onCreate reads the UUID and no-match extras and builds a MergeAccountBusiness around the UUID
 * and the single callback from getCallBack. The login button validates the fields, shows progress
 * and asks that business object to validate the device with the typed credentials; getCallBack
 * then hides progress and calls loadHome on a true body. When a no-match value is present, an
 * available-account panel is shown first: Yes reveals the merge form and No registers a new
 * customer. Results from the reset-password and 2FA screens come back through onActivityResult.
 */
package ae.gov.telvetro.mdubai.login.uaepass

import ae.gov.telvetro.mdubai.MDubaiTabActivity
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent
import ae.gov.telvetro.mdubai.login.NewLoginActivity
import ae.gov.telvetro.mdubai.login.business.LoginBusiness
import ae.gov.telvetro.mdubai.login.business.MergeAccountBusiness
import ae.gov.telvetro.mdubai.mpay.ActivityBase
import ae.gov.telvetro.mdubai.myaccount.notifications.AutoSubscriptionsNotificationsManager
import ae.gov.telvetro.mdubai.myaccount.password.ResetPasswordActivity
import ae.gov.telvetro.mdubai.myaccount.usersettings.model.business.UserSettingsManager
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView
import ae.gov.telvetro.mpay.utils.ProgressDialogManager
import ae.gov.telvetro.mpay.utils.Utils
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.AppUtils
import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUI

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MergeAccountVcBinding

import java.util.Locale

class MergeAccountActivity : ActivityBase() {
    private var btnForgotPass: TextView? = null
    private var editTextPassword: EditText? = null
    private var editTextEmail: EditText? = null
    private lateinit var mergeAccountBusiness: MergeAccountBusiness
    /**
     * Taken from the UAEPASS_UUID extra and possibly null; it is passed unchanged to
     * MergeAccountBusiness.
     */
    private var uuid: String? = null
    /**
     * Any non-empty value makes initUI start on the available-account panel instead of the merge
     * form.
     */
    private var noMatch: String? = null
    private lateinit var binding: MergeAccountVcBinding
    private var sharedPreferences: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initUI, which toggles binding.viewMergeAccount and
        // binding.viewAvailableAccount.
        binding = DataBindingUtil.setContentView(this, R.layout.merge_account_vc)
        uuid = intent?.extras?.getString(UAEPASS_UUID)
        noMatch = intent?.extras?.getString(UAEPASS_NOMATCH)
        // Built before initUI so the login listener always finds it initialised. The same callback
        // object serves every merge attempt on this screen.
        mergeAccountBusiness = MergeAccountBusiness(uuid, getCallBack())
        initCustomToolbar()
        setCustomToolbarTitle(getString(R.string.merge_accounts))
        showToolbarCancel(false)
        // Clears any waiting progress left on this activity as the screen opens.
        ProgressDialogManager.getInstance().hideProgress(this)
        initUI()
        // Runs on every creation and logs a "forgot_password" event with action "initiate" and
        // source "merge".
        logEvent(true)
        sharedPreferences = Utils.getSharedPreferences(this)
    }

    fun initUI() {
        editTextPassword = findViewById(R.id.edit_password)
        editTextEmail = findViewById(R.id.edit_email)
        btnForgotPass = findViewById(R.id.lbl_recover_my_account)

        btnForgotPass?.let {
            InstrumentationCallbacks.setOnClickListenerCalled(
                it,
                {
                    forgotPassword()
                }
            )
        }

        InstrumentationCallbacks.setOnClickListenerCalled(findViewById(R.id.btn_login), {
            // The login request starts only when areFieldsValid accepts the email and password
            // views.
            if (mergeAccountBusiness.areFieldsValid(this, editTextEmail as View, editTextPassword as View))
                loginClicked()
        })

        // No matching account: offer the available account first
        if (noMatch != null && noMatch!!.length > 0) {
            binding.viewMergeAccount.visibility = View.GONE
            binding.viewAvailableAccount.visibility = View.VISIBLE
            // Yes swaps the panels back, so the merge form is shown and the login button can be
            // used.
            InstrumentationCallbacks.setOnClickListenerCalled(
                binding.btnYes,
                {
                    binding.viewMergeAccount.visibility = View.VISIBLE
                    binding.viewAvailableAccount.visibility = View.GONE
                })

            // No skips merging and registers a new customer through noMacthAccountClicked.
            InstrumentationCallbacks.setOnClickListenerCalled(binding.btnNo, { noMacthAccountClicked() })

        }
    }

    private fun forgotPassword() {
        val forgotResetIntent = Intent(
            this,
            ResetPasswordActivity::class.java
        )
        // The RESET_PASSWORD_FLOW request code is what lets onActivityResult pass the returned
        // extras to checkResetPasswordStatus.
        startActivityForResult(forgotResetIntent, NewLoginActivity.RESET_PASSWORD_FLOW)

    }

    private fun loginClicked() {
        // The progress shown here is hidden by whichever getCallBack branch runs.
        ProgressDialogManager.getInstance().showWaitingProgress(this)
        mergeAccountBusiness.validateDeviceWithLogin(
            this, getUserName(), getPassword()
        )
        // "MergeAlert" is set to true on each attempt that passes field validation, while
        // noMacthAccountClicked sets it to false.
        sharedPreferences!!.edit().putBoolean("MergeAlert", true).apply()
    }

    /**
     * Both branches hide the progress first. A false body keeps the user on this screen, and
     * failures go to error.handleError.
     */
    private fun getCallBack(): SDGResponseCallback<Boolean> {
        return object : SDGResponseCallback<Boolean> {

            override fun onResponse(response: SDGResponse<Boolean>) {
                ProgressDialogManager.getInstance().hideProgress(this@MergeAccountActivity)
                val status = response.body()
                if (status!!) {
                    loadHome()
                }
            }

            override fun onFailure(error: SDGResponseError) {
                ProgressDialogManager.getInstance().hideProgress(this@MergeAccountActivity)
                error.handleError(this@MergeAccountActivity)
            }
        }
    }

    private fun noMacthAccountClicked() {
        sharedPreferences!!.edit().putBoolean("MergeAlert", false).apply()
        val loginBusiness = LoginBusiness()
        loginBusiness.registerCustomer(this, object : SDGResponseCallback<Boolean> {
            override fun onFailure(error: SDGResponseError) {
                // The alert text is the error message followed by a blank line and the trace-id
                // reference, for example "message\n\nRef ...". The alert's listener logs the user
                // out and returns them to login.
                var message = error.getErrorMsg(this@MergeAccountActivity)
                var ref =
                    (getString(R.string.ref, error.baseException.traceId) + " ")
                message += "\n\n" + ref
                MDubaiAlertView.showAlertWithMessage(this@MergeAccountActivity,
                    false,
                    { _, _ -> AppUtils.logoutAndLogin(this@MergeAccountActivity, null) },
                    message,
                    false)
            }

            override fun onResponse(response: SDGResponse<Boolean>?) {
                // The UAE PASS sign-in's waiting progress closes, as the merge's callback closes it.
                ProgressDialogManager.getInstance().hideProgress(this@MergeAccountActivity)
                val status = response?.body()
                if (status!!) {
                    loadHome()
                }
            }
        })
    }

    private fun loadHome() {
        // Any exception while enabling the tabs, loading data or starting them only closes this
        // screen, with no navigation.
        try {
            UAEPassRequestModels.enableActivity(
                this,
                MDubaiTabActivity::class.java,
                true,
                true,
                true
            )
            UserSettingsManager.getInstance().loadSettings()
            AutoSubscriptionsNotificationsManager.getInstance().loadNotifications(this)
            val intent = Intent(this, MDubaiTabActivity::class.java)
            // This clears the whole task so the home tabs become its root; finish() then closes
            // this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            finish()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The 2FA result is sent to mergeAccountBusiness together with the credentials read from
        // the fields again now, so it uses whatever the fields currently hold.
        if (requestCode == NewLoginActivity.TWOFA_CODE) {
            mergeAccountBusiness.check2FAResult(
                this,
                resultCode,
                data,
                getUserName(),
                getPassword()
            )

        } else if (requestCode == NewLoginActivity.RESET_PASSWORD_FLOW) {
            // Reset results other than RESET_OK are ignored.
            if (resultCode == Activity.RESULT_OK) {
                checkResetPasswordStatus(data)
            }
        }
    }

    private fun checkResetPasswordStatus(data: Intent?) {
        if (data != null) {
            val bundle = data.extras
            if (bundle != null) {
                showPopup(bundle)
            }
        }
    }

    private fun getUserName(): String {
        return editTextEmail?.text.toString().lowercase(Locale.getDefault()).trim()
    }

    private fun getPassword(): String {
        // The password is only trimmed, and its case is kept.
        return editTextPassword?.text.toString().trim()
    }


    private fun showPopup(bundle: Bundle) {
        // The popup needs the "show_pop_up_ui" key to be present and true; a missing key or a
        // false value shows nothing.
        val needsShowPopUp = bundle.containsKey("show_pop_up_ui") &&
                bundle.getBoolean("show_pop_up_ui", false)
        if (needsShowPopUp) {
            // The type comes from the "popup_type" serializable and the title from
            // "show_popup_ui". The icon defaults to a filled tick when "popup_icon" is absent, and
            // the popup is attached to the container view.
            PopupUI.Builder(this)
                .actionType(bundle.getSerializable("popup_type") as ComponentMessageType)
                .setTitle(bundle.getString("show_popup_ui", ""))
                .setDetail(bundle.getString("popup_message", ""))
                .setCaption(
                    bundle.getString(
                        "popup_captions",
                        ""
                    )
                )
                .setIcon(
                    bundle.getInt(
                        "popup_icon",
                        R.drawable.ic_tick_circle_filled
                    )
                )
                .setPosBtnText(
                    getString(
                        R.string.lbl_ok
                    )
                )
                .setView(findViewById(ae.gov.telvetro.R.id.container))
                .build()

        }
    }

    private fun logEvent(isStatus: Boolean) {
        val params = Bundle()
        // true logs action "initiate" and false logs "cancel", both with source "merge".
        params.putString("action", if (isStatus) "initiate" else "cancel")
        params.putString("source", "merge")
        AppEvent.logEvent(null, "forgot_password", params)
    }

    companion object {
        /**
         * These keys name the intent extras that onCreate reads for the UUID and the no-match
         * flag.
         */
        @JvmField
        var UAEPASS_UUID = "UAEPASS_UUID"
        @JvmField
        var UAEPASS_NOMATCH = "UAEPASS_NOMATCH"
    }
}
