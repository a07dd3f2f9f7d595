/*
 * Shows a screen for adding a payment wallet, where the user enters a nickname and either a
 * username or a wallet ID, picked with a spinner. Each edit asks the view model to recheck the
 * inputs, and the view model's LiveData turns the add button on or off. Pressing the button runs
 * local checks and then asks the view model to add the wallet. When the add reply asks for an OTP,
 * the flow passes to the IOTP given in the arguments. On a verified result this screen is closed
 * and the target fragment is told the wallet was added.
 */
package ae.belvatro.librarypayment.payment.ui.fragments

import ae.gov.telvetro.fragmentnavigation.UIBaseFragment
import ae.gov.telvetro.mpay.control.SpinnerAdapter
import ae.gov.telvetro.mpay.control.registration.creditcard.ChangePaymentViewModel
import ae.gov.telvetro.mpay.logs.ApplicationLogs
import ae.gov.telvetro.mpay.model.paymentoptions.WalletStatus
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.belvatro.librarypayment.R
import ae.belvatro.librarypayment.databinding.AddNoqodiPaymentFragBinding
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse
import ae.belvatro.librarypayment.payment.interfaces.IOTP
import ae.belvatro.librarypayment.payment.interfaces.IOTPActions
import ae.belvatro.librarypayment.payment.noqodi.NoqodiPaymentViewModel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AddNoqodiPaymentFragment : PaymentBaseFragment(), AdapterView.OnItemSelectedListener {

    private lateinit var binding: AddNoqodiPaymentFragBinding
    private lateinit var noqodiViewModel: NoqodiPaymentViewModel
    private lateinit var changePaymentViewModel: ChangePaymentViewModel
    /**
     * Spinner position: 0 means username and 1 means wallet ID, following the order of the lookups
     * built in onViewCreated.
     */
    private var selectedType = 0
    private lateinit var iotp: IOTP
    override fun getLayoutId(): Int {
        return R.layout.add_noqodi_payment_frag
    }

    companion object {
        const val requestCode = 123456
        @JvmStatic
        fun getInstance(iOtp: IOTP): AddNoqodiPaymentFragment {
            val bundle = Bundle()
            bundle.putSerializable("OTP", iOtp)
            val fragment = AddNoqodiPaymentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the llMainContainer view rather than the fragment root; the !! throws if that view
        // has no data binding.
        binding = DataBindingUtil.bind(view.findViewById(R.id.llMainContainer))!!
        changePaymentViewModel = ViewModelProvider(requireActivity()).get(
            ChangePaymentViewModel::class.java)
        // Scoped to this fragment, unlike ChangePaymentViewModel, which is shared across the host
        // activity.
        noqodiViewModel = ViewModelProvider(this).get(NoqodiPaymentViewModel::class.java)
        // Fills the view model's map from status keys to localized messages, before any observer
        // can get a reply.
        noqodiViewModel.mapping["ERROR"] = getString(R.string.err_service_down)
        noqodiViewModel.mapping["ADD_ACCOUNT_FAILURE"] = getString(R.string.ADD_ACCOUNT_FAILURE)
        noqodiViewModel.mapping["OTP_RESEND_FAILURE"] = getString(R.string.OTP_RESEND_FAILURE)
        noqodiViewModel.mapping["DUPLICATE_NICKNAME"] = getString(R.string.DUPLICATE_NICKNAME_WALLET)
        noqodiViewModel.mapping["DUPLICATE_NOQODI"] = getString(R.string.DUPLICATE_NOQODI_WALLET)
        noqodiViewModel.mapping["SPECIAL_CHARACTER"] = getString(R.string.err_nick_name_invalid)
        setTitle(getString(R.string.add_wallet))
        binding.spinnerType.onItemSelectedListener = this
        // The order of these entries sets the spinner positions that selectedType compares
        // against.
        val lookups = ArrayList<LookupOption>()
        lookups.add(LookupOption("1", getString(R.string.username)))
        lookups.add(LookupOption("2", getString(R.string.wallet_id)))
        binding.spinnerType.adapter = SpinnerAdapter(activity, lookups)
        // A missing "OTP" argument makes this cast throw, so the fragment must be built through
        // getInstance.
        iotp = (arguments?.getSerializable("OTP") as IOTP)
        ApplicationLogs.logEvent("credit_card_payment_view", "None", "None", "None", "None")
        observeChanges()
        initUI()
    }

    private fun initUI() {
        binding.layoutNickname.textInput.hint = getString(R.string.hint_account_nick_name)
        // Limits the nickname to 16 characters.
        binding.layoutNickname.editTextValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(16))
        binding.layoutWalletId.textInput.hint = getString(R.string.wallet_id)
        // Both fields share the same watcher, so editing either one starts live validation through
        // submit(true).
        binding.layoutNickname.editTextValue.addTextChangedListener(textWatcher)
        binding.layoutWalletId.editTextValue.addTextChangedListener(textWatcher)
        binding.btnAddWallet.setOnClickListener {
            submit(false)
        }
    }

    private fun observeChanges() {
        // The button state comes only from the view model, which is updated through the isValid
        // calls made while typing.
        noqodiViewModel.isButtonEnabled().observe(
            viewLifecycleOwner,
            { isEnabled ->
                binding.btnAddWallet.isEnabled = isEnabled
            }
        )

        // Only ADD_ACCOUNT_PENDING_OTP is handled here; any other status from the add call is
        // ignored.
        noqodiViewModel.addPaymentAccountResponse.observe( viewLifecycleOwner,{ resp ->
            when (resp.responseStatus.statusCode) {
                WalletStatus.ADD_ACCOUNT_PENDING_OTP -> {
                    initiateOTPFlow(resp.paymentAccountId)
                }

            }
        })
        noqodiViewModel.exception.observe( viewLifecycleOwner,{
            activity?.let { activity ->
                it.baseException.handler.showAlertDialog(activity)
            }


        })
        noqodiViewModel.isLoading().observe(viewLifecycleOwner, { isLoading ->
            if (isLoading)
                showLoader()
            else hideLoader()
        })
    }

    /**
     * Reads the wallet field again when the reply comes in, so the text sent is whatever the field
     * holds at that moment.
     */
    private fun initiateOTPFlow(paymentAccountId: Int) {
        // isWalletId follows the spinner choice: true for the wallet ID entry, false for the
        // username entry.
        val walletIdOrUserName = binding.layoutWalletId.editTextValue.text?.trim() ?: ""
        iotp.initiateOTP(
            accountId = paymentAccountId.toString(),
            isWalletId = selectedType == 1,
            userName = walletIdOrUserName.toString(),
            listener = object : IOTPActions {
                override fun onOTPCompletion(
                    responseWithTransactionId: TransactionResponse?,
                    status: WalletStatus
                ) {
                    // Only VERIFIED leads to action; every other OTP outcome leaves this screen as
                    // it is.
                    when (status) {
                        WalletStatus.VERIFIED -> {
                            navigationFragment.popFragment()
                            // The result gives the target fragment a message and the reload and
                            // isAdded flags, sent with RESULT_OK and targetRequestCode.
                            val intent = Intent()
                            intent.putExtra("message", getString(R.string.noqodi_added))
                            intent.putExtra("reload", true)
                            intent.putExtra("isAdded",true)
                            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                            navigationFragment.popFragment()
                        }
                        else -> {

                        }
                    }
                }

                override fun pushFragment(fragment: Fragment) {
                    // Throws ClassCastException if the OTP flow pushes a fragment that is not a
                    // UIBaseFragment.
                    navigationFragment.pushFragment(fragment as UIBaseFragment)

                }

            }
        )
    }

    /**
     * The getter builds a new watcher on each access, so each of the two fields gets its own
     * instance.
     */
    private val textWatcher: TextWatcher
        private get() = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                submit(true)
            }
        }

    /**
     * With isValid true, it only sends both trimmed values to the view model for the button state.
     * With false, it checks them and submits. A nickname of "1234" fails the regex, "ab 12" fails
     * the space check, and "ab12" passes.
     */
    private fun submit(isValid: Boolean) {
        val nickname = binding.layoutNickname.editTextValue.text?.trim() ?: ""
        val walletIdOrUserName = binding.layoutWalletId.editTextValue.text?.trim() ?: ""

        if(isValid){
            noqodiViewModel.isValid(nickname.toString(), walletIdOrUserName.toString())
        }else{
            // The nickname must not consist of digits only
            if (!Regex("(?!^\\d+\$)^.+\$").matches(nickname)) {
                showToast(getString(R.string.err_nick_name_invalid))
                return
            }
            if (nickname.toString().contains(" ")) {
                showToast(getString(R.string.err_nick_name_invalid))
                return
            }
            if (walletIdOrUserName.toString().contains(" ")) {
                showToast(getString(R.string.err_wallet_invalid))
                return
            }
            hideKeyBoard()
            // The entry goes into the second argument for a username and into the third,
            // uppercased, for a wallet ID. For example, type 1 with nickname "home" and entry
            // "ab12" gives ("home", "", "AB12").
            noqodiViewModel.addWallet(nickname.toString(), if(selectedType == 1 ) "" else walletIdOrUserName.trim().toString(), if(selectedType == 1) walletIdOrUserName.trim().toString().uppercase() else "")
        }
    }

    private fun setType() {
        // Position 0 shows the username hint, and any other position shows the wallet ID hint set
        // in initUI.
        binding.layoutWalletId.textInput.hint = if (selectedType == 0) getString(R.string.username_noqodi) else getString(
            R.string.wallet_id)
    }

    /**
     * The raw position is stored as is, so adding or reordering lookups changes what selectedType
     * means.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        selectedType = pos
        setType()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
