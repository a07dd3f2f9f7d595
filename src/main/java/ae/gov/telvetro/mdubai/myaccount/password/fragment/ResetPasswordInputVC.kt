/*
 * Collects either a mobile number or an e-mail address for a password reset, with the mode taken
 * from the serialized InputTypeEnum in the fragment's arguments (mobile when absent).
 * onViewCreated must call initData before createObservers and initUI, because both use the
 * lateinit viewModel and the binding that initData creates. Each text change is trimmed and sent
 * to the view model for validation, and its LiveData result turns the proceed button on or off.
 * Proceeding sends the typed value to resetPassword, and a successful response bundle opens the
 * OTP fragment. The send-to-email button and the OTP footer both push a new instance of this
 * fragment in e-mail mode.
 */
package ae.gov.telvetro.mdubai.myaccount.password.fragment

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.login.fragments.CreateAccountOtpFragment
import ae.gov.telvetro.mdubai.myaccount.password.model.InputTypeEnum
import ae.gov.telvetro.mdubai.myaccount.password.viewmodel.ResetPasswordInputViewModel
import ae.gov.telvetro.mpay.utils.ErrorsUtil
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.listener.GenericClickListener
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.Status

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.ResetPasswordInputVcBinding

class ResetPasswordInputVC : MDubaiBaseFragment() {
    private lateinit var viewModel: ResetPasswordInputViewModel
    private var binding: ResetPasswordInputVcBinding? = null
    /**
     * Stays MOBILE unless the arguments contain INPUT_TYPE.
     */
    private var mInputType: InputTypeEnum = InputTypeEnum.MOBILE

    companion object {
        const val INPUT_TYPE = "inputType"

        /**
         * Callers put INPUT_TYPE and any screen flags into args, as pushResetPasswordEmail does.
         */
        fun newInstance(args: Bundle): ResetPasswordInputVC {
            val resetPasswordInputVC = ResetPasswordInputVC()
            resetPasswordInputVC.arguments = args
            return resetPasswordInputVC
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(view)
        createObservers()
        initUI()
    }

    private fun initData(view: View) {
        readArguments()
        // Binds the mainContainer child rather than the root view, and every later use goes
        // through binding?., so each UI call is skipped if this returns null.
        binding = DataBindingUtil.bind(view.findViewById(R.id.mainContainer))
        // readArguments runs first so the view model gets the right input type; when the
        // ViewModelStore already holds an instance for this fragment, that instance is returned
        // and the new one is not used.
        viewModel = ViewModelProvider(
            this,
            VMFactory(ResetPasswordInputViewModel(requireContext(), mInputType))
        ).get(ResetPasswordInputViewModel::class.java)
        viewModel.initView()
    }

    private fun readArguments() {
        arguments?.apply {
            // The unchecked cast throws ClassCastException if the stored value is not an
            // InputTypeEnum.
            if (containsKey(INPUT_TYPE)) mInputType = arguments!!.getSerializable(INPUT_TYPE) as InputTypeEnum
        }
        handleMenuActionsFromArguments()
    }

    private fun createObservers() {
        viewModel.formValidationMutable.observe(
            viewLifecycleOwner,
            validationObserver
        )
        viewModel.countryCodeMutable.observe(viewLifecycleOwner, Observer {
            it?.let {
                // For example, detail "X" with code "971" gives the label "X +971".
                val countryName: String = it.detail + " +" + it.code
                binding?.textViewCountryCode?.text = countryName
            }
        })
        viewModel.updateIntentMutable.observe(viewLifecycleOwner, updateBundleObserver)
    }

    /**
     * The getter builds a new Observer on each access, and it is read once in createObservers.
     */
    private val validationObserver: Observer<Boolean>
        get() = Observer {
            binding?.buttonProceed?.isEnabled = it
        }


    /**
     * Statuses other than SUCCESS and ERROR reach the empty branch, which leaves the loader as it
     * is.
     */
    private val updateBundleObserver: Observer<SdgResponseModel<Bundle>>
        get() = Observer { responseModel ->
            when (responseModel.status) {
                Status.SUCCESS -> {
                    hideLoader()
                    val bundle: Bundle? = responseModel.data
                    // If the response carries no bundle, the loader is hidden but no screen is
                    // opened.
                    bundle?.apply {
                        // The OTP screen's footer button switches to the e-mail reset flow
                        if (containsKey("footerButtonText"))
                            putSerializable(
                                "footerButtonClickListener",
                                GenericClickListener<Any> {
                                    pushResetPasswordEmail()
                                })
                        pushOTPFragment(this)
                    }
                }
                Status.ERROR -> {
                    hideLoader()
                    val errorModel: SDGResponseError? =
                        ErrorsUtil.replaceOtpMinutes(
                            context,
                            responseModel.sdgResponseError
                        )
                    // The error model returned by ErrorsUtil.replaceOtpMinutes supplies both the
                    // error and its message.
                    handleError(errorModel, errorModel?.errorMessage, false)
                }
                else -> {}
            }
        }

    private fun initUI() {
        val isMobile =  mInputType == InputTypeEnum.MOBILE
        binding?.editEmailLayout?.visibility = if (isMobile) View.GONE  else View.VISIBLE
        binding?.phoneLayout?.visibility = if (isMobile) View.VISIBLE else View.GONE
        binding?.textViewMobile?.visibility = if (isMobile) View.VISIBLE  else View.GONE
        binding?.textViewEmail?.visibility = if (isMobile) View.GONE else View.VISIBLE
        binding?.btnSendToEmail?.visibility = if (isMobile)  View.VISIBLE else View.GONE
        binding?.btnSendToEmail?.setOnClickListener { pushResetPasswordEmail() }
        binding?.editPhone?.addTextChangedListener(textWatcher)
        binding?.editEmail?.addTextChangedListener(textWatcher)
        binding?.buttonProceed?.setOnClickListener {
            showLoader()
            val input: String
            // In mobile mode the country code and the typed digits are joined with no separator,
            // so code "971" and "501234567" become "971501234567".
            if (mInputType == InputTypeEnum.MOBILE) input =
                viewModel.countryCodeMutable.value?.code + binding?.editPhone?.text
            else input = binding?.editEmail?.text.toString()
            viewModel.resetPassword(input)
        }
        // Focus goes to whichever field initUI has just made visible.
        if (isMobile) binding?.editPhone?.requestFocus()
        else  binding?.editEmail?.requestFocus()
    }

    private fun pushOTPFragment(bundle: Bundle) {
        sendMessageToActivity(
            FragmentMessages.SET_TITLE_TEXT,
            getString(R.string.verification)
        )
        sendMessageToActivity(
            FragmentMessages.PUSH_FRAGMENT,
            CreateAccountOtpFragment
                .newInstance(bundle)
        )
    }

    private fun pushResetPasswordEmail() {
        sendMessageToActivity(
            FragmentMessages.SET_TITLE_TEXT,
            getString(R.string.title_forgot_password)
        )
        val bundle = Bundle()
        // The new instance reads EMAIL in readArguments, so initUI shows the e-mail field and
        // hides the send-to-email button.
        bundle.putSerializable(INPUT_TYPE, InputTypeEnum.EMAIL)
        bundle.putSerializable("isBackButtonEnabled", true)
        bundle.putSerializable("isShowCancel", true)
        sendMessageToActivity(
            FragmentMessages.PUSH_FRAGMENT,
            newInstance(bundle)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.reset_password_input_vc
    }

    /**
     * Each access creates a separate watcher, so the phone and e-mail fields get their own
     * instances, and each validates only the text of its own field.
     */
    private val textWatcher: TextWatcher
        get() = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val input = editable.toString()
                viewModel.validateFields(input.trim())
            }
        }


    /**
     * The result is the inherited isBackButtonEnabled value.
     */
    override fun onBackPressed(): Boolean {
        return isBackButtonEnabled
    }
}
