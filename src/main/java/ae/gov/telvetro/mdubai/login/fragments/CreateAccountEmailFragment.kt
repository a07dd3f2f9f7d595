/*
 * The email-and-phone step binds the view model to the layout's scrollView. It re-runs
 * validateFields whenever the phone or email changes and shows the chosen country with its
 * dialling code. The border of the phone container follows the phone field's focus. Next only
 * starts the uniqueness check, and the base class handles the resulting alerts and the move
 * forward.
 */
package ae.gov.telvetro.mdubai.login.fragments

import ae.gov.telvetro.R
import ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountEmailViewModel

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.ixdemex.mdubai.databinding.CreateAccountEmailVcBinding

class CreateAccountEmailFragment : CreateAccountBaseFragment<CreateAccountEmailViewModel, CreateAccountEmailVcBinding>() {

    override val currentFragmentTag: String
        get() = TAG

    override val viewModelClass: Class<CreateAccountEmailViewModel> =
        CreateAccountEmailViewModel::class.java

    override fun getLayoutId(): Int = com.ixdemex.mdubai.R.layout.create_account_email_vc

    companion object {
        const val TAG = "CreateAccountEmailFragment"

        fun newInstance(): CreateAccountEmailFragment =
            CreateAccountEmailFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before super.onViewCreated, which needs the binding. The !! fails if scrollView
        // has no data binding.
        viewDataBinding = DataBindingUtil.bind(view.findViewById(R.id.scrollView))!!
        viewDataBinding.setViewmodel(viewModel)
        viewDataBinding.listener = this
        super.onViewCreated(view, savedInstanceState)

        viewModel.initView()
        // The border starts off and later follows the phone field's focus.
        enableFieldContainerBorder(false)
        // add focuschangelistener
        setFocusListener()

        viewModel.consumerData.phone.observe(viewLifecycleOwner) {
            viewModel.validateFields()
        }
        viewModel.consumerData.countryCodeData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Country detail "UAE" with code "971" is shown as "UAE +971"; a null value leaves
                // the text as it was.
                viewDataBinding.textViewCountryCode.text =
                    it.detail + " +${it.code}"
            }
        }
        viewModel.consumerData.email.observe(viewLifecycleOwner) {
            viewModel.validateFields()
        }
    }

    override fun onSingleClick(v: View) {
        when (v) {
            viewDataBinding.btnNext -> {
                // This does not navigate itself.
                viewModel.isFieldUnique()
            }
        }
    }

    private fun setFocusListener() {
        viewDataBinding.editPhone.setOnFocusChangeListener { _, hasFocus ->
            enableFieldContainerBorder(hasFocus)
        }
    }

    private fun enableFieldContainerBorder(enable: Boolean) {
        viewDataBinding.container.isEnabled = enable
    }


}
