/*
 * Shows a configurable verification screen whose texts, buttons, click callbacks and back
 * behaviour all come from the argument Bundle. onViewCreated builds the view model and binding,
 * then readBundle fills the views from the Bundle keys. When "mobileEditOption" is present, the
 * primary button stays disabled until the view model accepts the typed phone, and a tap starts a
 * number change whose result arrives through updateIntentMutable. A successful non-empty result
 * Bundle pushes CreateAccountOtpFragment through the activity and resets the view model's update
 * state.
 */
package ae.gov.telvetro.mdubai.login.fragments.verification

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.appbase.VMFactory
import ae.gov.telvetro.mdubai.login.fragments.CreateAccountOtpFragment
import ae.gov.telvetro.mdubai.login.model.CountryCodeEnums
import ae.gov.telvetro.mdubai.login.viewmodels.verification.AuthenticationOptionsViewModel
import ae.gov.telvetro.utils.MTextWatcher
import ae.gov.telvetro.utils.listener.GenericClickListener
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.Status

import android.os.Bundle
import android.text.Editable
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.AccountVerificationOptionsFragmentBinding

class AuthenticationOptionsFragment : VerificationBaseFragment() {

    lateinit var binding:AccountVerificationOptionsFragmentBinding
    /**
     * When true, a back press finishes the host activity instead of deferring to
     * isBackButtonEnabled; it is set only from the "isCloseOnBackPressed" argument.
     */
    private var isCloseOnBackPressed = false
    lateinit var viewModel: AuthenticationOptionsViewModel

    companion object {
        fun newInstance(bundle: Bundle): AuthenticationOptionsFragment {
            val frag = AuthenticationOptionsFragment()
            frag.arguments = bundle
            return frag
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.account_verification_options_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI(view)
    }

    private fun initUI(view: View) {
        val viewModelFactory = VMFactory(AuthenticationOptionsViewModel(context!!))
        viewModel = ViewModelProvider(this, viewModelFactory).get(AuthenticationOptionsViewModel::class.java)
        val bundle = arguments ?: throw RuntimeException("arguments can not be null")
        binding = DataBindingUtil.bind<AccountVerificationOptionsFragmentBinding>(view.findViewById(R.id.mainContainer))
            ?: throw RuntimeException("View mainContainer not found in Layout account_verification_options_fragment")
        // readBundle needs binding assigned first, and it must run before the check below because
        // it is what sets showMobileOption.
        readBundle(bundle)
        // The observer is registered only in mobile-edit mode, the only path that calls
        // changeMobileNumber.
        if (binding.showMobileOption == true) registerObserver()


    }

    private fun registerObserver() {
        viewModel.updateIntentMutable.observe(viewLifecycleOwner, getUpdateBundleObserver())
    }


    private fun getUpdateBundleObserver(): Observer<SdgResponseModel<Bundle>> {
        // Statuses other than SUCCESS and ERROR fall into the empty branch; the loader shown on
        // tap is hidden by either of those two.
        return Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    hideLoader()
                     it.data?.let {
                        // An empty result Bundle is ignored, so nothing is pushed and the update
                        // state is not reset.
                        if (it.size()>0) {
                            sendMessageToActivity(FragmentMessages.PUSH_FRAGMENT, CreateAccountOtpFragment.newInstance(it))
                            viewModel.resetUpdateIntent()
                        }
                    }
                }
                Status.ERROR -> {
                    hideLoader()
                    handleError(it.sdgResponseError, it.message, false)
                }
                else -> {
                }
            }

        }
    }

    private fun readBundle(args: Bundle) {

        if (args.containsKey("icon"))
            binding.imageView.setImageResource(args.getInt("icon"))

        // Each optional view is shown only when its key exists; a key present with a null value
        // shows an empty view, because the text falls back to "".
        binding.textViewTitle.visibility = if (args.containsKey("title")) View.VISIBLE else View.GONE
        binding.textViewTitle.text = args.getString("title") ?: ""

        binding.textViewDetail.visibility = if (args.containsKey("detail")) View.VISIBLE else View.GONE
        binding.textViewDetail.text = args.getString("detail") ?: ""

        binding.textViewSubDetail.visibility = if (args.containsKey("subDetail")) View.VISIBLE else View.GONE
        binding.textViewSubDetail.text = args.getString("subDetail") ?: ""

        binding.textViewInfo.visibility = if (args.containsKey("information")) View.VISIBLE else View.GONE
        binding.textViewInfo.text = args.getString("information") ?: ""

        binding.btnPrimary.visibility = if (args.containsKey("primaryAction")) View.VISIBLE else View.GONE
        binding.btnPrimary.text = args.getString("primaryAction") ?: ""
        // This binding variable is read back later by initUI and by the primary click handler to
        // pick the mobile-edit path.
        binding.showMobileOption = args.containsKey("mobileEditOption")

setEditTextPhone(args)

        binding.btnSecondary.visibility = if (args.containsKey("secondaryAction")) View.VISIBLE else View.GONE
        binding.btnSecondary.text = args.getString("secondaryAction") ?: ""


        if (args.containsKey("primaryActionListener"))
            binding.btnPrimary.setOnClickListener {
                // The listener is re-read from the Bundle on every click; if it is not a
                // GenericClickListener the click does nothing.
                if (args.getSerializable("primaryActionListener") is GenericClickListener<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (args.getSerializable("primaryActionListener") as GenericClickListener<Any>).onViewClicked(
                        if (binding.showMobileOption == true) {
                            // In mobile mode the listener receives whatever changeMobileNumber
                            // returns, with the loader shown first; otherwise it receives
                            // viewModel.phoneNo.
                            showLoader()
                            // The number is CountryCodeEnums.UAE.code directly followed by the
                            // typed digits, with no separator in between.
                            viewModel.changeMobileNumber("${CountryCodeEnums.UAE.code}${binding.layoutMobile.editTextPhone.text.toString()}")

                        } else
                            viewModel.phoneNo
                    )
                }
            }

        if (args.containsKey("secondaryActionListener"))
            binding.btnSecondary.setOnClickListener {
                // The secondary listener always receives true, whatever the screen state.
                if (args.getSerializable("secondaryActionListener") is GenericClickListener<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (args.getSerializable("secondaryActionListener") as GenericClickListener<Any>).onViewClicked(true)
                }
            }

        if (args.containsKey("secondaryActionEnable"))
            binding.btnSecondary.isEnabled = args.getBoolean("secondaryActionEnable")

        if (args.containsKey("isBackButtonEnabled"))
            // isBackButtonEnabled is inherited and is overwritten only when the key exists.
            isBackButtonEnabled = args.getBoolean("isBackButtonEnabled")


        if (args.containsKey("isCloseOnBackPressed"))
            isCloseOnBackPressed = args.getBoolean("isCloseOnBackPressed")


    }


private fun setEditTextPhone(args: Bundle) {
    if (args.containsKey("mobileEditOption")){
        // The button starts disabled and, after each edit, is enabled only when validatePhone
        // accepts the whole current text.
        binding.btnPrimary.isEnabled=false
        binding.layoutMobile.editTextPhone.addTextChangedListener(object :MTextWatcher(){
            override fun afterTextChanged(s: Editable) {
                binding.btnPrimary.isEnabled=viewModel.validatePhone(s.toString())
            }
        })

    }


}

    /**
     * The inner return true exits the function directly after finishing the activity; otherwise
     * the inherited isBackButtonEnabled is the result.
     */
    override fun onBackPressed(): Boolean {
        return if (isCloseOnBackPressed) {
            activity?.finish()
            return true
        } else isBackButtonEnabled
    }
}
