/*
 * The name step binds the view model to the layout's scrollView. It re-runs validateUserName
 * whenever the first or last name changes. Next asks the view model for a token instead of a
 * uniqueness check. This screen never navigates itself and relies on the base class's moveNext
 * observer.
 */
package ae.gov.telvetro.mdubai.login.fragments

import ae.gov.telvetro.R
import ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountNameViewModel

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.ixdemex.mdubai.databinding.CreateAccountNameVcBinding

class CreateAccountNameFragment : CreateAccountBaseFragment<CreateAccountNameViewModel, CreateAccountNameVcBinding>() {
    override val currentFragmentTag: String
        get() = TAG
    

    override val viewModelClass = CreateAccountNameViewModel::class.java

    override fun getLayoutId(): Int = com.ixdemex.mdubai.R.layout.create_account_name_vc


    companion object {
        const val TAG = "CreateAccountNameFragment"

        fun newInstance(): CreateAccountNameFragment =
            CreateAccountNameFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewDataBinding = DataBindingUtil.bind(view.findViewById(R.id.scrollView))!!
        viewDataBinding.setViewmodel(viewModel)
        viewDataBinding.listener = this
        super.onViewCreated(view, savedInstanceState)

        // Both names share one validation, so changing either one re-checks the pair.
        viewModel.consumerData.firstName.observe(viewLifecycleOwner){
            viewModel.validateUserName()
        }
        viewModel.consumerData.lastName.observe(viewLifecycleOwner){
            viewModel.validateUserName()
        }
    }

    override fun onSingleClick(v: View){
        when(v)
        {
            viewDataBinding.btnNext ->{
                // Only starts the request; this screen does not move forward here.
                viewModel.getToken()
            }
        }

    }
}
