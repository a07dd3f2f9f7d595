/*
 * Runs a six-box one-time-code entry screen used during account creation. It reads its arguments
 * into an OtpViewModel, wires six single-character fields that move focus forward on typing and
 * back on delete, and asks the model to validate after every edit. Verification results, loading
 * state and the resend countdown come back as LiveData and drive error handling, analytics events,
 * the progress bar and the resend row. The OTP logic is an IOTPViewModel taken from arguments or
 * from the companion, or else this fragment's own view model; the fragment passes itself to
 * OtpViewModel and answers its OTPCommunicator queries.
 */
package ae.gov.telvetro.mdubai.login.fragments

import ae.gov.telvetro.R
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent
import ae.gov.telvetro.mdubai.login.IOTPViewModel
import ae.gov.telvetro.mdubai.login.OTPCommunicator
import ae.gov.telvetro.mdubai.login.model.OTPResponse
import ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountOtpViewModel
import ae.gov.telvetro.mdubai.login.viewmodels.OtpViewModel
import ae.gov.telvetro.mpay.model.registration.OTPProcessType
import ae.gov.telvetro.mpay.model.registration.OTPType
import ae.gov.telvetro.mpay.utils.ErrorsUtil
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.DateUtil
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.listener.GenericClickListener

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ixdemex.mdubai.databinding.CreateAccountOtpVcBinding

class CreateAccountOtpFragment :
    CreateAccountBaseFragment<CreateAccountOtpViewModel, CreateAccountOtpVcBinding>(),
    OTPCommunicator {

    /**
     * When true, back press finishes the whole activity instead of deferring to
     * isBackButtonEnabled; set only from the "isCloseOnBackPressed" argument.
     */
    private var isCloseOnBackPressed: Boolean = false

    lateinit var otpViewModel: OtpViewModel
    private lateinit var progressBar: View
    private var textTitle: String?= null
    private var textSubtitle: String?= null
    private var textVerifyingFor: String? = null
    /**
     * A code handed in through the "receivedOTPCode" argument; if non-empty, onViewCreated fills
     * the boxes with it once every listener is in place.
     */
    private var receivedOTPCode = ""
    /**
     * Defaults to EMAIL, so the analytics "type" is "email" unless an "otpType" argument says
     * otherwise.
     */
    private var otpType: OTPType = OTPType.EMAIL
    private var otpProcessType: OTPProcessType = OTPProcessType.CUSTOMER_NEW_REGISTRATION
    /**
     * Milliseconds before resend is offered; the default is 30 000 ms and readArguments may
     * replace it from "otpTimerMins".
     */
    private var otpResendTimer: Long = 30 * 1000L

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle?): CreateAccountOtpFragment {
            val createAccountOtpFragment = CreateAccountOtpFragment()
            // The bundle is kept as-is and read later by readArguments, setFooterInfo and
            // getFragmentArguments, so a null bundle means every key is treated as absent.
            createAccountOtpFragment.arguments = bundle
            return createAccountOtpFragment
        }

        /**
         * In case OTP is need to be handled by the calling screen, the caller has option to set IOTPViewModel
         */
        var implementor: IOTPViewModel ?= null
    }

    override val currentFragmentTag: String
        get() {
            return "CreateAccountOtpFragment"
        }

    override fun getLayoutId(): Int = com.ixdemex.mdubai.R.layout.create_account_otp_vc

    override val viewModelClass: Class<CreateAccountOtpViewModel> =
        CreateAccountOtpViewModel::class.java

    /**
     * Returns this instance for OTPCommunicator callers.
     */
    override fun getOTPFragment(): CreateAccountOtpFragment {
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before super and before readArguments, which writes
        // viewDataBinding.otp.
        viewDataBinding = DataBindingUtil.bind(view.findViewById<View>(R.id.container))!!
        viewDataBinding.listener = this
        super.onViewCreated(view, savedInstanceState)
        progressBar = viewDataBinding.root.findViewById(com.ixdemex.mdubai.R.id.progress_bar)
        // readArguments creates otpViewModel, and every later step here reads it; a missing
        // arguments bundle is read as an empty one.
        readArguments()
        handleRTLLayoutForInputFields()
        showKeyBoard()
        addTextWatcher()
        addKeyListener()
        setTitleInfo()
        setFooterInfo()
        observeVerificationResponse()
        observeCountDown()
        // Runs after the text watchers are attached, so filling the boxes also triggers validation
        // and focus moves.
        if(receivedOTPCode.length > 0) {
            onOTPReceived(receivedOTPCode)
        }
        setDescription()
    }

    private fun setFooterInfo() {
        // Default action delegates to otpViewModel; it is replaced below when a
        // "footerButtonClickListener" argument is supplied.
        viewDataBinding.layoutContactSupport.btnContactSupport.setOnClickListener {
            otpViewModel.onFooterButtonClickPerformed(activity)
        }
        arguments?.let {
            it.let {
                if (it.containsKey("footerText")) {
                    viewDataBinding.layoutContactSupport.tvAssistance.text = it.getString("footerText")
                }
                if (it.containsKey("footerButtonText")) {
                    viewDataBinding.layoutContactSupport.btnContactSupport.text = it.getString("footerButtonText")
                }
                if (it.containsKey("footerButtonClickListener")) {
                    var genericClickListener :GenericClickListener<Boolean>  = it.getSerializable("footerButtonClickListener") as GenericClickListener<Boolean>
                    viewDataBinding.layoutContactSupport.btnContactSupport.setOnClickListener {
                        // The supplied listener is always called with null as its argument.
                        genericClickListener.onViewClicked(null)
                    }
                }
            }
        }
    }

    private fun setDescription() {
        // With no implementor, or an empty description, the description view keeps whatever
        // visibility the layout gives it.
        val description = implementor?.getDescription()?:""
        if(description.isNotEmpty()) {
            viewDataBinding.textViewDescription.visibility = View.VISIBLE
            viewDataBinding.textViewDescription.text = description
        }

    }

    private fun readArguments() {


        (arguments ?: Bundle()).let {
            if (it.containsKey("iotpViewModel")) {
                // An explicitly passed implementor overrides any value already set on the
                // companion.
                implementor = it.getSerializable("iotpViewModel") as IOTPViewModel
            }

            activity?.let { activity ->
                val model = OtpViewModel(implementor ?: viewModel, this, activity.application)
                val factory = VMFactory(model)
                // ViewModelProvider returns an existing OtpViewModel from this fragment's store if
                // one is already there, so the freshly built model is used only when none exists
                // yet.
                otpViewModel = ViewModelProvider(this, factory).get(OtpViewModel::class.java)
            }

            viewDataBinding.otp = otpViewModel.otp
            if (it.containsKey("otpType")) {
                otpType = it["otpType"] as OTPType
            }
            if (it.containsKey("otpProcessType")) {
                otpProcessType =  it.getSerializable("otpProcessType") as OTPProcessType
            }

            // A title and the address being verified are chosen only when the matching contact key
            // is present; for example PHONE without "mobileNumber" leaves both null.
            if (otpType == OTPType.PHONE && it.containsKey("mobileNumber")) {
                textTitle = getString(com.ixdemex.mdubai.R.string.otp_mobile)
                textVerifyingFor = it.getString("mobileNumber")!!
            } else if (otpType == OTPType.EMAIL && it.containsKey("email")) {
                textTitle = getString(com.ixdemex.mdubai.R.string.otp_email)
                textVerifyingFor = it.getString("email")
            }
            // An explicit "title" wins over the title chosen from the OTP type.
            if(it.containsKey("title")) {
                textTitle = it.getString("title")
            }
            if(it.containsKey("sub_title")) {
                textSubtitle = it.getString("sub_title")
            }
            if(it.containsKey("receivedOTPCode")) {
                receivedOTPCode = it.getString("receivedOTPCode")!!
            }
            handleMenuActionsFromArguments()
            if(it.containsKey("isCloseOnBackPressed")) {
                isCloseOnBackPressed = it.getBoolean("isCloseOnBackPressed")
            }
            // onInit receives the raw arguments, which can be null, rather than the empty-bundle
            // fallback used here.
            otpViewModel.onInit(arguments)
            if (it.containsKey("otpTimerMins")) {
                // Minutes to milliseconds, keeping fractions: 1.5 becomes 1000 × 60 × 1.5 = 90 000
                // ms.
                otpResendTimer = (1000L * 60 * it.getDouble("otpTimerMins")).toLong()
            }
            // The timer starts after onInit, with either the default or the argument value.
            otpViewModel.startTimer(otpResendTimer)
        }
    }

    private fun setTitleInfo() {
        // Without an explicit "sub_title", the message is built from the verified address wrapped
        // in bold; the non-Arabic form also puts a newline inside the bold tag.
        val subTitle = if (TextUtils.isEmpty(textSubtitle)){
                if(LocalizationUtility.isArabic()) {
                    getString(com.ixdemex.mdubai.R.string.otp_msg, "<b>$textVerifyingFor</b>")
                }
                else {
                    getString(com.ixdemex.mdubai.R.string.otp_msg, "<b>"+"\n"+textVerifyingFor+"</b>")
                }
        }
        else {
                textSubtitle!!
        }
        // Rendered as HTML, so the <b> tags above show as bold text; an explicit sub_title is also
        // parsed as HTML.
        viewDataBinding.textViewSubTitle.setText(Html.fromHtml(subTitle))

        if(!TextUtils.isEmpty(textTitle)) {
            viewDataBinding.textViewTitle.text = textTitle
            viewDataBinding.textViewTitle.visibility = View.VISIBLE
        } else {
            viewDataBinding.textViewTitle.visibility = View.GONE
        }

    }

    private fun observeVerificationResponse() {
        otpViewModel.onHandleResponse().observe(viewLifecycleOwner, Observer {
            // Results that arrive while the fragment is hidden or detached are dropped without
            // logging or UI changes.
            if(!isVisible || isDetached) {
                return@Observer
            }
            if(it is OTPResponse.Response) {
                Bundle().let { bundle ->
                    bundle.putString("type",
                        if (otpType == OTPType.EMAIL) "email"
                        else "mobile"
                    )
                    bundle.putString("status", "success")
                    // The if has no braces, so it guards only the logEvent call: email- and
                    // mobile-change flows are not logged.
                    if(getOTPProcessType() != OTPProcessType.CHANGE_CUSTOMER_EMAIL &&
                        getOTPProcessType() != OTPProcessType.CHANGE_CUSTOMER_MOBILE)
                    AppEvent.logEvent(context, "otp", bundle)
                }
            }
            else if(it is OTPResponse.Exception) {
                var error : SDGResponseError = it.error
                val responseCode = error.code()
                // Only HTTP 400 errors are passed through ErrorsUtil.replaceOtpMinutes, and the
                // returned error replaces the original before handling.
                if (responseCode == 400) {
                    error = ErrorsUtil.replaceOtpMinutes(context, error)
                }
                error.handleError(activity!!, true)
                Bundle().let { bundle ->
                    bundle.putString("type",
                        if (otpType == OTPType.EMAIL) "email"
                        else "mobile"
                    )
                    bundle.putString("status", "fail")
                    if(getOTPProcessType() != OTPProcessType.CHANGE_CUSTOMER_EMAIL &&
                        getOTPProcessType() != OTPProcessType.CHANGE_CUSTOMER_MOBILE)
                    AppEvent.logEvent(context, "otp", bundle)
                }
            }
            else if(it is OTPResponse.Loading) {
                // Loading states only toggle the progress bar; they never change the input fields.
                progressBar.visibility = if(it.isLoading) View.VISIBLE else View.GONE
            }
        })
    }

    private fun handleRTLLayoutForInputFields() {
        if (LocalizationUtility.isArabic()) {
            // For Arabic the boxes are aligned to the end, and the sixth box's end margin is
            // removed.
            viewDataBinding.inputfieldContainer.gravity = Gravity.END
            (viewDataBinding.edittextSixth.layoutParams as LinearLayout.LayoutParams).setMarginEnd(0)
        }
    }

    override fun onPause() {
        hideKeyBoard()
        super.onPause()
    }

    override fun onSingleClick(view: View) {
        // Reference comparison: clicks from any other view are ignored.
        if (view === viewDataBinding.textViewResend) {
            otpViewModel.resendOTP()
        }
    }

    private fun addKeyListener() {
        // The getter builds a new listener on each access, so it is read once and that single
        // instance is shared by all six fields.
        val keyListener = keyListener
        viewDataBinding.edittextFirst.setOnKeyListener(keyListener)
        viewDataBinding.edittextSecond.setOnKeyListener(keyListener)
        viewDataBinding.edittextThird.setOnKeyListener(keyListener)
        viewDataBinding.edittextFourth.setOnKeyListener(keyListener)
        viewDataBinding.edittextFifth.setOnKeyListener(keyListener)
        viewDataBinding.edittextSixth.setOnKeyListener(keyListener)
    }

    private fun addTextWatcher() {
        // Read once for the same reason as keyListener: one watcher instance serves all six boxes.
        val textWatcher = textWatcher
        viewDataBinding.edittextFirst.addTextChangedListener(textWatcher)
        viewDataBinding.edittextSecond.addTextChangedListener(textWatcher)
        viewDataBinding.edittextThird.addTextChangedListener(textWatcher)
        viewDataBinding.edittextFourth.addTextChangedListener(textWatcher)
        viewDataBinding.edittextFifth.addTextChangedListener(textWatcher)
        viewDataBinding.edittextSixth.addTextChangedListener(textWatcher)
    }

    private fun showKeyBoard() {
        viewDataBinding.edittextFirst.requestFocus()
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Forces the keyboard open with the first box focused, so typing can begin at once.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    override fun hideKeyBoard() {
        activity!!.getSystemService(Context.INPUT_METHOD_SERVICE).run {
            (this as InputMethodManager).hideSoftInputFromWindow(viewDataBinding.edittextFirst.windowToken, 0)
        }
    }

    private val textWatcher: TextWatcher
        private get() = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

                updateFocusOnTextChanged(charSequence)

            }

            override fun afterTextChanged(editable: Editable) {
                // Runs after every edit in any box, including edits made by onOTPReceived.
                otpViewModel.validateOTP()
            }
        }

    private val keyListener: View.OnKeyListener
        private get() = View.OnKeyListener { view, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_DEL) {
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    updateFocusOnDeleteKeyPress(view as EditText)
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still performs the
            // deletion itself.
            false
        }

    private fun updateFocusOnTextChanged(charSequence: CharSequence) {
        val viewDataBinding = viewDataBinding
        if (charSequence.length == 1) {
            // The changed text is compared by identity with each box's Editable to learn which box
            // fired; a character in box one moves focus to box two, and so on. The sixth box has
            // no successor.
            if (charSequence === viewDataBinding.edittextFirst.text) {
                viewDataBinding.edittextFirst.clearFocus()
                viewDataBinding.edittextSecond.requestFocus()
            } else if (charSequence === viewDataBinding.edittextSecond.text) {
                viewDataBinding.edittextSecond.clearFocus()
                viewDataBinding.edittextThird.requestFocus()
            } else if (charSequence === viewDataBinding.edittextThird.text) {
                viewDataBinding.edittextThird.clearFocus()
                viewDataBinding.edittextFourth.requestFocus()
            } else if (charSequence === viewDataBinding.edittextFourth.text) {
                viewDataBinding.edittextFourth.clearFocus()
                viewDataBinding.edittextFifth.requestFocus()
            } else if (charSequence === viewDataBinding.edittextFifth.text) {
                viewDataBinding.edittextFifth.clearFocus()
                viewDataBinding.edittextSixth.requestFocus()
            }
        }
    }

    private fun updateFocusOnDeleteKeyPress(editText: EditText) {
        val viewDataBinding = viewDataBinding
        // Focus moves back only when the box is already empty, so the first delete clears a digit
        // and the next delete steps back; for example an empty sixth box sends focus to the fifth.
        // The first box has no predecessor.
        if (editText.text.length == 0) {
            if (editText === viewDataBinding.edittextSixth) {
                viewDataBinding.edittextSixth.clearFocus()
                viewDataBinding.edittextFifth.requestFocus()
            } else if (editText === viewDataBinding.edittextFifth) {
                viewDataBinding.edittextFifth.clearFocus()
                viewDataBinding.edittextFourth.requestFocus()
            } else if (editText === viewDataBinding.edittextFourth) {
                viewDataBinding.edittextFourth.clearFocus()
                viewDataBinding.edittextThird.requestFocus()
            } else if (editText === viewDataBinding.edittextThird) {
                viewDataBinding.edittextThird.clearFocus()
                viewDataBinding.edittextSecond.requestFocus()
            } else if (editText === viewDataBinding.edittextSecond) {
                viewDataBinding.edittextSecond.clearFocus()
                viewDataBinding.edittextFirst.requestFocus()
            }
        }
    }

    private fun observeCountDown() {
        otpViewModel.countDownSeconds.observe(viewLifecycleOwner, Observer { countDownSec ->
            if (countDownSec != null) {
                viewDataBinding!!.textViewResend.visibility = View.GONE
                val timerValue = DateUtil.getTimeStringFromMins(countDownSec.toLong(),context)
                viewDataBinding!!.textViewResendLabel.text =
                    getString(com.ixdemex.mdubai.R.string.otp_countdown_msg, timerValue)
            } else {
                viewDataBinding!!.textViewResendLabel.text = getString(com.ixdemex.mdubai.R.string.otp_resend_qstn)
                viewDataBinding!!.textViewResend.visibility = View.VISIBLE
            }
        })
    }

    override fun getOTPType(): OTPType {
        return otpType
    }

    override fun getOTPProcessType() : OTPProcessType {
        return otpProcessType
    }

    /**
     * Can be null when the fragment was created without arguments.
     */
    override fun getFragmentArguments(): Bundle? {
        return arguments
    }

    override fun getResendInterval(): Long {
        return otpResendTimer
    }

    override fun onBackPressed(): Boolean {
        // Finishing the activity returns false; otherwise the inherited isBackButtonEnabled
        // decides.
        if (isCloseOnBackPressed) {
            activity?.finish()
            return false
        }
        return isBackButtonEnabled
    }

    fun onOTPReceived(otp :String?) {
        if (otp != null) {
            // Only a code of exactly six characters is applied; "12345" is ignored, while "123456"
            // puts "1" in the first box through "6" in the sixth.
            if(otp.length != 6) {
                return
            }
            receivedOTPCode = otp
            otpViewModel.otp.first =receivedOTPCode[0].toString()
            otpViewModel.otp.second =receivedOTPCode[1].toString()
            otpViewModel.otp.third =receivedOTPCode[2].toString()
            otpViewModel.otp.fourth =receivedOTPCode[3].toString()
            otpViewModel.otp.fifth =receivedOTPCode[4].toString()
            otpViewModel.otp.sixth =receivedOTPCode[5].toString()
            // Focus on the last box is posted 50 ms later instead of being requested at once.
            Handler().postDelayed({
                viewDataBinding.edittextSixth.requestFocus()
            }, 50L)

            // Rebinds the same otp object so the bound fields show the new digits.
            viewDataBinding.otp = otpViewModel.otp
        }
    }

    override fun onDestroyView() {
        // Cleared here because the companion value outlives this view.
        implementor = null
        super.onDestroyView()
    }
}
