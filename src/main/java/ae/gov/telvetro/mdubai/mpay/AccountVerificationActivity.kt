/*
 * Chooses and shows one verification screen from the launch intent's extras, then moves the user
 * through OTP entry. readBundleAndSetupUI checks the extras in a fixed order and pushes either a
 * success screen, an OTP screen (CreateAccountOtpFragment with a flow-specific view model) or a
 * screen for picking phone or email delivery. Most branches add keys to the same extras bundle and
 * hand it to the next fragment. Click listeners travel inside those bundles as Serializable
 * values, and running them pushes the next screen. finish() returns a result only for the success
 * flow, and back presses go to the top fragment of navigationFragment.
 */
package ae.gov.telvetro.mdubai.mpay

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent
import ae.gov.telvetro.mdubai.login.fragments.CreateAccountOtpFragment
import ae.gov.telvetro.mdubai.login.fragments.verification.AuthenticationOptionsFragment
import ae.gov.telvetro.mdubai.login.viewmodels.verification.TwoFAOTPViewModel
import ae.gov.telvetro.mdubai.login.viewmodels.verification.UserRegistrationOTPViewModel
import ae.gov.telvetro.mdubai.myaccount.updateprofile.viewmodel.DeactivateOTPViewModel
import ae.gov.telvetro.mdubai.myaccount.updateprofile.viewmodel.UpdateEmailMobileOTPViewModel
import ae.gov.telvetro.mpay.model.registration.CustomerStatus
import ae.gov.telvetro.mpay.model.registration.OTPProcessType
import ae.gov.telvetro.mpay.model.registration.OTPType
import ae.gov.telvetro.utils.listener.GenericClickListener

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.ixdemex.mdubai.R

class AccountVerificationActivity : BaseSmsReceiverActivity() {
    /**
     * Set only when a listener from getGenericCallback runs; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var otpTypeStatus: OTPType
    /**
     * Changed only in the update email/mobile branch; the cancel listener reads it to pick the
     * analytics "type".
     */
    private var otpProcessType: OTPProcessType =
            OTPProcessType.CUSTOMER_NEW_REGISTRATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCustomToolbar()

        val title = getString(R.string.verification)
        setCustomToolbarTitle(title)

        showBackButton(true)
        showToolbarCancel(false)
        // The listener is attached even though cancel is hidden; showToolbarCancel(true) attaches
        // it again when a fragment asks for the cancel option.
        setToolbarCancelClickListener(getCancelClickListener())
        readBundleAndSetupUI()
    }

    private fun readBundleAndSetupUI() {
        val extras = intent.extras
        // With no extras nothing is pushed and the activity shows no content fragment.
        if (extras != null) {
            val showSuccessScreen = extras.getBoolean("showSuccessScreen")
            if (showSuccessScreen) {
                // Posted so it runs after onCreate returns, about 50 ms later, on the looper of
                // the creating thread.
                Handler().postDelayed({ showAuthSuccessScreen(extras) }, 50)
            } else {
                // The flags are checked in order and the first true one wins; for example, if both
                // activate_user_registration_flow and updateEmail are true, the registration
                // branch runs.
                val registrationVerification = extras.getBoolean("activate_user_registration_flow")
                // checking if any case of registration verification
                if (registrationVerification) {
                    // The !! throws NullPointerException when the caller omits customerStatus in
                    // this flow.
                    val customerStatus =
                        extras.getParcelable<CustomerStatus>("customerStatus")!!
                    // Copies the CustomerStatus fields into flat keys, so the pushed fragment gets
                    // them directly from its arguments.
                    extras.putSerializable("otpType", customerStatus.otpTypeId)
                    extras.putSerializable(
                        "otpProcessType",
                        customerStatus.otpProcessTypeId
                    )
                    extras.putSerializable("otpExpiryMinutes", customerStatus.otpExpiryMin)
                    extras.putBoolean(
                        "newOtpSent",
                        customerStatus.newOTPSent
                    )
                    // The OTP branches all push the same fragment class; they differ mainly in
                    // which view model goes under this key.
                    extras.putSerializable("iotpViewModel", UserRegistrationOTPViewModel())
                    extras.putSerializable("isBackButtonEnabled", true)
                    extras.putBoolean("isShowCancel", true)
                    pushNavigationFragment(CreateAccountOtpFragment::class.java, extras)
                } else if (extras.getBoolean("updateEmail") || extras.getBoolean("updateMobile")) {
                    // checking if any case of update email or update mobile from my account
                    val customerStatus =
                        extras.getParcelable<CustomerStatus>("customerStatus")!!
                    extras.putSerializable("otpType", customerStatus.otpTypeId)
                    extras.putSerializable(
                        "otpProcessType",
                        customerStatus.otpProcessTypeId
                    )
                    // The !! throws if the status has no process type; the stored value makes
                    // cancel log "change_contacts".
                    otpProcessType = customerStatus.otpProcessTypeId!!
                    extras.putSerializable("iotpViewModel", UpdateEmailMobileOTPViewModel())
                    // when OTP is generating from my account
                    extras.putBoolean("isBackButtonEnabled", true)
                    extras.putBoolean("isShowCancel", true)
                    pushNavigationFragment(CreateAccountOtpFragment::class.java, extras)
                } else if (extras.getBoolean("deactivateProfile")) {
                    // checking if any case of deactivate profile from my account
                    extras.putSerializable("iotpViewModel", DeactivateOTPViewModel())
                    // Unlike the branches above, this one adds no CustomerStatus fields and passes
                    // the extras through as they came.
                    pushNavigationFragment(CreateAccountOtpFragment::class.java, extras)
                } else if (extras.containsKey("userProfileActive") && !extras.getBoolean(
                        "userProfileActive",
                        false
                    )
                ) {
                    // profile is not active: go straight to the phone OTP screen
                    Handler().postDelayed({ moveToOTPScreen(extras, OTPType.PHONE) }, 50)
                } else {
                    // let the user choose how to receive the verification code
                    showVerificationOptionsScreen()
                }
            }
        }
    }

    /**
     * Ignores args and builds a new bundle. Done finishes the activity, and the secondary action
     * opens the update-mobile screen.
     */
    private fun showAuthSuccessScreen(args: Bundle) {
        showToolbarCancel(false)
        showBackButton(true)
        val bundle = Bundle()
        bundle.putString("title", getString(R.string.device_verified_success))
        bundle.remove("detail")
        bundle.remove("subDetail")
        bundle.putString("information", getString(R.string.add_security_disable))
        bundle.putString("primaryAction", getString(R.string.done))
        bundle.putInt("icon", R.drawable.ic_shield_success)
        bundle.putBoolean("secondaryActionEnable", true)
        bundle.putBoolean("isBackButtonEnabled", true)
        bundle.putBoolean("isCloseOnBackPressed", true)
        bundle.putBoolean("isShowCancel", false)
        bundle.putString("secondaryAction", getString(R.string.want_to_update_mobile))
        bundle.putSerializable(
            "primaryActionListener",
            GenericClickListener<Any> { this.finish() } as java.io.Serializable)
        bundle.putSerializable(
            "secondaryActionListener",
            GenericClickListener<Any> { this.navigateToChangeMobileNumber() } as java.io.Serializable)

        // Assigns a new navigationFragment, so later pushes and back handling use this stack.
        pushNavigationFragment(AuthenticationOptionsFragment::class.java, bundle)
    }

    /**
     * Goes through pushFragment, so the screen lands on the current navigation stack instead of a
     * new container.
     */
    private fun navigateToChangeMobileNumber() {
        val bundle = Bundle()
        bundle.putString("title", getString(R.string.update_mobile))
        bundle.putString("detail", getString(R.string.otp_will_be_sent))
        bundle.remove("subDetail")
        bundle.remove("information")
        bundle.putString("primaryAction", getString(R.string.lbl_update))
        bundle.putBoolean("mobileEditOption", true)
        bundle.putInt("icon", R.drawable.ic_mobile)
        bundle.putBoolean("secondaryActionEnable", true)
        bundle.putString("secondaryAction", getString(R.string.later))
        bundle.putSerializable(
            "primaryActionListener",
            GenericClickListener<Any> { } as java.io.Serializable)
        bundle.putSerializable(
            "secondaryActionListener",
            GenericClickListener<Any> { this.finish() } as java.io.Serializable)

        bundle.putBoolean("isBackButtonEnabled", true)
        bundle.putBoolean("isCloseOnBackPressed", true)
        bundle.putBoolean("isShowCancel", false)
        pushFragment(
            AuthenticationOptionsFragment.newInstance(bundle) as UIBaseFragment,
            true
        )
    }


    /**
     * Shows the action bar again before closing. When the activity was launched with
     * showSuccessScreen, it returns RESULT_OK together with "result" and "updateMobileSuccess"
     * taken from the launch intent.
     */
    override fun finish() {
        hideActionBar(false)
        val extras = intent.extras
        if (extras != null && intent.getBooleanExtra("showSuccessScreen", false)) {
            val returnIntent = Intent()
            returnIntent.putExtra("showSuccessScreen", true)
            returnIntent.putExtra("result", extras.getString("result"))
            // A missing key gives false here.
            returnIntent.putExtra("updateMobileSuccess", extras.getBoolean("updateMobileSuccess"))
            setResult(Activity.RESULT_OK, returnIntent)
        }
        super.finish()
    }

    /**
     * Only reached when userProfileActive is absent or true, because the false case is handled
     * earlier. If mobileNumber is missing, String.format inserts "null" into the message.
     */
    private fun showVerificationOptionsScreen() {
        val extras = intent.extras
        if (extras != null) {
            val msg = getString(R.string.add_security_msg)
            val finalMsg = String.format(msg,  extras.getString("mobileNumber"))
            extras.putString(
                "detail",
                finalMsg
            )
            extras.putString("primaryAction", getString(R.string.proceed))
            extras.putBoolean("isBackButtonEnabled", true)
            extras.putBoolean("isCloseOnBackPressed", true)
            extras.putBoolean("isShowCancel", true)
            extras.putSerializable(
                "primaryActionListener",
                getGenericCallback(extras, OTPType.PHONE) as java.io.Serializable
            )

            // Email becomes a second option only when userProfileActive is present and true; when
            // the key is absent, only phone is offered.
            if (extras.containsKey("userProfileActive") && extras.getBoolean(
                    "userProfileActive",
                    false
                )
            ) {
                extras.putString("subDetail", getString(R.string.dont_have_access))
                extras.putString("secondaryAction", getString(R.string.send_code_email))
                extras.putSerializable(
                    "secondaryActionListener",
                    getGenericCallback(extras, OTPType.EMAIL) as java.io.Serializable
                )
            }
        }

        // Falls back to an empty bundle when there are no extras, so the fragment still gets
        // arguments.
        pushNavigationFragment(AuthenticationOptionsFragment::class.java, extras ?: Bundle())
    }

    /**
     * Both listeners capture the same args bundle, so whichever one runs writes its own OTP type
     * into it before pushing.
     */
    private fun getGenericCallback(args: Bundle, otpType: OTPType): GenericClickListener<Any> {
        return GenericClickListener<Any> {
            otpTypeStatus = otpType
            moveToOTPScreen(args, otpType)
        }
    }

    /**
     * Changes args in place and pushes the two-factor OTP screen.
     */
    private fun moveToOTPScreen(args: Bundle, otpType: OTPType) {
        args.putBoolean("mobileVerification", false)
        args.putSerializable("otpType", otpType)
        if (otpType == OTPType.PHONE) {
            // receivedOTPCode comes from BaseSmsReceiverActivity; it is attached only for phone
            // delivery and only if a code has already been captured.
            receivedOTPCode?.let { code ->
                args.putString("receivedOTPCode", code)
            }
        }
        args.putSerializable("iotpViewModel", TwoFAOTPViewModel())
        // Back is disabled on the OTP screen, so leaving it goes through cancel.
        args.putSerializable("isBackButtonEnabled", false)
        args.putSerializable("isCloseOnBackPressed", false)
        args.putBoolean("isShowCancel", true)
        // If no navigation fragment has been pushed yet (the inactive-profile path),
        // ActivityBase.pushFragment adds this fragment straight to the container.
        pushFragment(CreateAccountOtpFragment.newInstance(args) as UIBaseFragment, true)
    }

    /**
     * With more than one fragment on the navigation stack, the top fragment decides: true pops it,
     * false keeps it. A single fragment or a null stack finishes the activity. super is never
     * called, so fragment-manager back-stack entries are not popped here.
     */
    override fun onBackPressed() {
        val fragmentsSize = navigationFragment?.fragmentsSize
        if ((fragmentsSize ?: 0) > 1) {
            val fragment = navigationFragment?.getLastFragment()

            if (fragment != null) {
                val enableBackButton = fragment.onBackPressed()
                if (enableBackButton) navigationFragment?.popFragment()

                return
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Replaces the navigationFragment reference every time. The earlier container stays in the
     * fragment manager under its own back-stack entry.
     */
    private fun pushNavigationFragment(fragmentClass: Class<out UIBaseFragment>, bundle: Bundle) {
        navigationFragment =
            NavigationBaseFragment.newInstance(fragmentClass, bundle)
        addFragment(navigationFragment!!)
    }

    /**
     * Logs an "otp" cancel event and then finishes. For example, CHANGE_CUSTOMER_MOBILE logs type
     * "change_contacts", while the default CUSTOMER_NEW_REGISTRATION logs "account_deactivation".
     */
    override fun getCancelClickListener(): View.OnClickListener {
        return View.OnClickListener {
            val bundle = Bundle()
            if (otpProcessType == OTPProcessType.CHANGE_CUSTOMER_EMAIL ||
                otpProcessType == OTPProcessType.CHANGE_CUSTOMER_MOBILE
            ) {
                bundle.putString("type", "change_contacts")
            } else {
                bundle.putString("type", "account_deactivation")
            }
            bundle.putString("status", "cancel")
            AppEvent.logEvent(null, "otp", bundle)
            hideKeyBoard()

            finish()
        }
    }
}
