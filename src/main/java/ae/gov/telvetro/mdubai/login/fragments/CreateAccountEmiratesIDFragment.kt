/*
 * The Emirates ID step binds the view model to the layout's container. Each edit passes the whole
 * field text to appendDash. The view model answers through modifiedInputText, which the fragment
 * writes back into the field with the cursor at the end. Changes to the ID re-run
 * validateEmiratesID. Next starts the uniqueness check, and Skip moves on with this step's tag
 * without checking.
 */
package ae.gov.telvetro.mdubai.login.fragments

import ae.gov.telvetro.R
import ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountEmiratesIDViewModel

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil

import com.ixdemex.mdubai.databinding.CreateAccountEmiratesIdVcBinding

class CreateAccountEmiratesIDFragment : CreateAccountBaseFragment<CreateAccountEmiratesIDViewModel, CreateAccountEmiratesIdVcBinding>() {

    override val viewModelClass = CreateAccountEmiratesIDViewModel::class.java

    override fun getLayoutId(): Int = com.ixdemex.mdubai.R.layout.create_account_emirates_id_vc

    override val currentFragmentTag: String
        get() = TAG

    companion object {
        const val TAG = "CreateAccountEmiratesIDFragment"

        fun newInstance(): CreateAccountEmiratesIDFragment =
            CreateAccountEmiratesIDFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Bound before super.onViewCreated, which needs the binding.
        viewDataBinding = DataBindingUtil.bind<CreateAccountEmiratesIdVcBinding>(view.findViewById(R.id.container))!!
        viewDataBinding.setViewmodel(viewModel)
        viewDataBinding.listener = this
        super.onViewCreated(view, savedInstanceState)

        viewDataBinding.editEmiratesid.addTextChangedListener(getTextWatcher())
        viewModel.consumerData.emiratesId.observe(viewLifecycleOwner) {
            viewModel.validateEmiratesID()
        }
        viewModel.modifiedInputText.observe(viewLifecycleOwner) {
            // setText fires afterTextChanged again, so appendDash receives its own output back.
            viewDataBinding.editEmiratesid.setText(it)
            // Puts the cursor after the last character, since setText would otherwise leave it at
            // the start.
            viewDataBinding.editEmiratesid.setSelection(it.length)
        }
    }

    override fun onSingleClick(v: View) {
        when (v) {
            viewDataBinding.btnNext -> {
                viewModel.isFieldUnique()
            }

            viewDataBinding.btnSkip ->{
                // Moves forward without any uniqueness check.
                navigateFragment(TAG)
            }
        }
    }

    private fun getTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable) {
                processUserInput()
            }

        }
    }

    private fun processUserInput() {
        // Passes the full current text, not only the changed part.
        viewModel.appendDash(viewDataBinding.editEmiratesid.text.toString())
    }
}
