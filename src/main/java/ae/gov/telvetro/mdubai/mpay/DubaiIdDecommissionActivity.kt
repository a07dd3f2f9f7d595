/*
 * Shows a screen with two actions. The recovery prompt opens an SMS composer filled with a fixed
 * number and body. The sign-in button, given a network connection, records the choice and leaves
 * through onBackPressed. onBackPressed decides where control goes: if the activity was launched
 * with the fromSplash extra, it restarts the login activity in a fresh task carrying the choice;
 * otherwise it reports RESULT_OK to the caller only when the sign-in button was pressed.
 */
package ae.gov.telvetro.mdubai.mpay

import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView
import ae.gov.telvetro.mdubai.login.NewLoginActivity
import ae.gov.telvetro.ui.AlertView
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.Utils

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.ActivityDubaiIdDecommisionBinding

/***
 * This class will be used to show Dubai ID Decommission Alert
 */
class DubaiIdDecommissionActivity : ActivityBase() {
    /**
     * Set only by the sign-in button after the connectivity check, and read by onBackPressed to
     * decide what the login screen or the caller is told.
     */
    private var isUaePassClicked = false

    lateinit var binding: ActivityDubaiIdDecommisionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dubai_id_decommision)
        // Binds the layout already set by setContentView instead of inflating it again, and the !!
        // makes a null binding fail here rather than later in initUI.
        binding = DataBindingUtil.bind<ActivityDubaiIdDecommisionBinding>(findViewById(R.id.layout_decommission))!!
        initCustomToolbar()
        setCustomToolbarTitle(getString(R.string.sign_uae_pass))
        showToolbarCancel(true)
        setToolbarCancelClickListener(getCancelClickListener())
        initUI()
    }

    fun initUI() {
        binding.layoutRecover.lblRecoverMyAccount.setOnClickListener {
            AlertView.Builder(this)
                    .setCancelable(false)
                    .setTitle(getString(R.string.recover_my_account))
                    .setMessage(getString(R.string.txt_forget_pwd_header_msg))
                    .setPositiveButton(R.string.lbl_reset_password) { _, _ ->
                        ApplicationLogs.logEvent("reset_password_clicked", "None", "mPay")
                        // ACTION_SENDTO with an sms: URI opens a messaging app addressed to that
                        // number, and sms_body fills in the text; the user still has to send it.
                        val sendIntent = Intent(Intent.ACTION_SENDTO)
                        sendIntent.data = Uri.parse("sms:4488")
                        sendIntent.putExtra("sms_body", "BrinoRio reset")
                        startActivity(sendIntent)
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .show()
        }

        binding.btnSignInUaePass.setOnClickListener {
            // Without a connection the alert is shown and the flag stays false, so the screen
            // stays open.
            if (!Utils.isInternetConnected(this)) {
                MDubaiAlertView.showAlertWithMessage(this, getString(R.string.err_no_internet_connection))
                return@setOnClickListener
            } else
                isUaePassClicked = true

            onBackPressed()
        }

        if (LocalizationUtility.isArabic())
            binding.txtSignInUaePass.typeface = Typeface.createFromAsset(assets, "ge_ss_two_medium.otf")

    }

    override fun onBackPressed() {
        if (intent?.getBooleanExtra("fromSplash", false) == true) {
            val mIntent = Intent(this, NewLoginActivity::class.java)
            mIntent.putExtra("isUAEPassClicked", isUaePassClicked)
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // NEW_TASK together with CLEAR_TASK discards the current task, so the login activity
            // starts as the only activity, and overridePendingTransition(0, 0) suppresses the
            // transition.
            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(mIntent)
            overridePendingTransition(0, 0)
        }else if(isUaePassClicked)
            setResult(Activity.RESULT_OK)

        // Runs after either branch, so this activity finishes after launching login or setting the
        // result.
        super.onBackPressed()
    }

}
