/*
 * Runs the password step for both account creation and password reset, with the mode taken from a
 * serialized PasswordTypeEnum in the arguments. onCreate reads the arguments first, which may swap
 * in a reset view model and send a title to the activity, before onViewCreated binds the layout
 * and registers observers that revalidate on every password edit. The screen toggles between a
 * validator group and a retype group and re-anchors the next button to match. In reset mode a save
 * observer logs the result and, on a true result, finishes the activity with popup extras for its
 * caller.
 */
package ae.gov.telvetro.mdubai.login.fragments

import ae.gov.telvetro.R
import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent
import ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountPasswordViewModel
import ae.gov.telvetro.mdubai.myaccount.password.model.PasswordTypeEnum
import ae.gov.telvetro.mdubai.myaccount.password.model.ResetPasswordValidateOtpRequestModel
import ae.gov.telvetro.mdubai.myaccount.password.viewmodel.ConfirmResetPasswordViewModel
import ae.gov.telvetro.mpay.model.registration.OTPType
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.Status
import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ixdemex.mdubai.databinding.CreateAccountPasswordVcBinding

class CreateAccountPasswordFragment : CreateAccountBaseFragment<CreateAccountPasswordViewModel, CreateAccountPasswordVcBinding>() {

    /**
     * Stays CREATE_ACCOUNT when the arguments lack "passwordViewModel"; it selects the view model,
     * whether the save observer is attached, what processNextButtonClick forwards, and the
     * analytics event name.
     */
    private var passwordViewModelType: PasswordTypeEnum = PasswordTypeEnum.CREATE_ACCOUNT

    companion object {
        const val TAG = "CreateAccountPasswordFragment"
        fun newInstance(bundle: Bundle?): CreateAccountPasswordFragment {
            return CreateAccountPasswordFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so that a reset view model is in place before onViewCreated binds
        // viewModel into the layout.
        readArguments()
    }

    private fun readArguments() {
        arguments?.let { bundle ->
            if (bundle.containsKey("passwordViewModel")) {
                // The stored value must be a PasswordTypeEnum, or this cast throws.
                passwordViewModelType = bundle.getSerializable("passwordViewModel") as PasswordTypeEnum
                // Only RESET replaces the view model; any other type leaves it unchanged.
                if (passwordViewModelType == PasswordTypeEnum.RESET){
                    setViewModel(ConfirmResetPasswordViewModel(activity!!.application))
                }
            }
            if (bundle.containsKey("title")) {
                sendMessageToActivity(FragmentMessages.SET_TITLE_TEXT, bundle.getString("title"))
            }
        }
    }


    override fun getLayoutId(): Int {
        return com.ixdemex.mdubai.R.layout.create_account_password_vc
    }

    override val viewModelClass: Class<CreateAccountPasswordViewModel> =
        CreateAccountPasswordViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is rooted at the scrollView child rather than the fragment root, and it is
        // assigned before super.onViewCreated runs; the !! throws if that view has no binding.
        viewDataBinding = DataBindingUtil.bind(view.findViewById(R.id.scrollView))!!
        viewDataBinding.viewmodel = this.viewModel
        viewDataBinding.listener = this
        super.onViewCreated(view, savedInstanceState)
        setUI()
        handleMenuActionsFromArguments()
        // The password and confirmation fields both call the same validation, so editing either
        // one rechecks the rules.
        viewModel.consumerData.password.observe(viewLifecycleOwner) {
            viewModel.validatePasswordText()
        }
        viewModel.consumerData.passwordConfirm.observe(viewLifecycleOwner) {
            viewModel.validatePasswordText()
        }

        viewModel.reTypePassword.observe(viewLifecycleOwner) {
            viewModel.compareReTypedPassword()
        }

        // The save-password result is observed only in reset mode; account creation registers no
        // save observer here.
        if(passwordViewModelType == PasswordTypeEnum.RESET) {
            viewModel.mutableSavePassword.observe(viewLifecycleOwner, getSavePasswordObserver())
        }
    }

    /**
     * Setting up UI with the header text and focus on the password field
     */
    private fun setUI() {
        arguments?.let { bundle ->
            if(bundle.containsKey("header")) {
                viewDataBinding.textViewTitle.text = bundle.getString("header")
            }
        }
        viewDataBinding.editPassword.requestFocus()
    }

    override fun onSingleClick(view: View) {
        when (view) {
            viewDataBinding.btnNext -> {
                processNextButtonClick()
            }
        }
    }

    /**
     * Passing the button click to the view model, with the reset request when resetting the password
     */
    private fun processNextButtonClick() {
        viewModel.processNextButtonClick(
            if (passwordViewModelType == PasswordTypeEnum.RESET) {
                // Forwards the OTP request passed in the arguments, or null if the arguments do
                // not hold one.
                arguments?.getParcelable<ResetPasswordValidateOtpRequestModel>("request")
            } else {
                null
            }
        )
    }

    /**
     * For example, true disables next, shows the retype group, hides the validators and puts the
     * button under the match checkbox; false reverses all three steps and re-enables next.
     */
    fun navigateToViewGroup(isReType: Boolean) {
        viewModel.enableNext.value = !isReType // disable next button on password re-type page.
        switchGroupVisibility(isReType)
        setConstraint(isReType)
    }

    /**
     * Depends on switchGroupVisibility keeping the two groups opposite, so a GONE validator group
     * means the retype view is showing.
     */
    fun isReTypeScreen(): Boolean {
        return viewDataBinding.validatorGroup.visibility == View.GONE
    }

    private fun switchGroupVisibility(isReType: Boolean) {
        viewDataBinding.run {
            retypeGroup.visibility = if (isReType) View.VISIBLE else View.GONE
            validatorGroup.visibility = if (isReType) View.GONE else View.VISIBLE
        }
    }

    private fun setConstraint(isReType: Boolean) {
        val constraintSet = ConstraintSet()
        // Cloning the current layout keeps every other constraint, so only the button's top and
        // end links are rewired.
        constraintSet.clone(viewDataBinding.constraintLayout)
        if (isReType) {
            constraintSet.connect(viewDataBinding.btnNext.id, ConstraintSet.TOP, viewDataBinding.checkboxPwdMatch.id, ConstraintSet.BOTTOM)
        } else {
            constraintSet.connect(viewDataBinding.btnNext.id, ConstraintSet.TOP, viewDataBinding.checkboxPwdCharLength.id, ConstraintSet.BOTTOM)
        }
        constraintSet.connect(viewDataBinding.btnNext.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.applyTo(viewDataBinding.constraintLayout)
    }

    private fun getSavePasswordObserver(): Observer<SdgResponseModel<Boolean>> {
        // Any status other than SUCCESS or ERROR falls to the empty else branch, so the loader
        // stays as it is.
        return Observer { performa ->
            when (performa.status) {
                Status.SUCCESS -> {
                    logEvent(true)
                    hideLoader()
                    // On SUCCESS with data that is null or false, success is still logged, but the
                    // screen stays open.
                    if(performa.data == true){
                        closeActivityWithMessage()
                    }
                }

                Status.ERROR -> {
                    logEvent(false)
                    hideLoader()
                    handleError(performa.sdgResponseError,performa.message,false)
                }

                else -> {
                }
            }
        }
    }

    private fun closeActivityWithMessage() {
        var isCCOtp = false
        val intentDataBack = Intent()
        intentDataBack.apply {
            putExtra("show_pop_up_ui", true)
            putExtra("popup_type", ComponentMessageType.Notification)
            putExtra("show_popup_ui", getString(com.ixdemex.mdubai.R.string.password_update_success))
            putExtra("popup_message", getString(com.ixdemex.mdubai.R.string.log_back_in_password))

            arguments?.let {
                // True only when the request's otpTypeId equals OTPType.EMAIL.value; a missing
                // request or id gives false, and no credit-card caption is added.
                isCCOtp = it.getParcelable<ResetPasswordValidateOtpRequestModel>("request")?.otpTypeId ?.equals(OTPType.EMAIL.value)?:false
            }

            if (isCCOtp) putExtra("popup_captions", getString(com.ixdemex.mdubai.R.string.credit_card_removed))
            putExtra("popup_icon", com.ixdemex.mdubai.R.drawable.ic_tick_circle_filled)
            putExtra("popup_button_text", getString(com.ixdemex.mdubai.R.string.ok))
        }
        // The extras reach whoever started the activity through its result, and this is set before
        // finish.
        activity?.setResult(Activity.RESULT_OK, intentDataBack)
        activity?.finish()
    }

    override fun onDestroyView() {
        viewModel.clear()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // Returns the isBackButtonEnabled flag unchanged, so this fragment adds no back-press rule
        // of its own.
        return isBackButtonEnabled
    }

    private fun logEvent(isStatus: Boolean) {
        val bundle = Bundle()
        bundle.putString("status", if (isStatus) "success" else "fail")
        // Reset outcomes go to "forgot_password" and all other modes go to "registration", each
        // with a status of "success" or "fail".
        if (passwordViewModelType == PasswordTypeEnum.RESET) {
            AppEvent.logEvent(null, "forgot_password", bundle)
        } else {
            AppEvent.logEvent(null, "registration", bundle)
        }
    }

    override val currentFragmentTag: String
        get() = TAG

}
