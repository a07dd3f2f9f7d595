/*
 * Shows the final screen of account creation. It binds the layout at its container view, attaches
 * the view model and the fragment as click listener, and lets the login button call finish() to
 * close the flow.
 */
package ae.gov.telvetro.mdubai.login.fragments

import ae.gov.telvetro.R
import ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountSuccessViewModel
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ixdemex.mdubai.databinding.CreateAccountSuccessVcBinding

class CreateAccountSuccessFragment : CreateAccountBaseFragment<CreateAccountSuccessViewModel,CreateAccountSuccessVcBinding>() {

    companion object {
        const val TAG = "CreateAccountSuccessFragment"
        fun newInstance(): CreateAccountSuccessFragment {
            return CreateAccountSuccessFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is rooted at the container child; the !! throws if that view has no binding.
        viewDataBinding = DataBindingUtil.bind(view.findViewById(R.id.container))!!
        viewDataBinding!!.viewmodel = this.viewModel
        viewDataBinding!!.listener = this
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSingleClick(view: View) {
        when(view){
            // Only the login button is handled, and other clicks are ignored.
            viewDataBinding!!.btnLogin -> {
                redirectToLoginPage()
            }
        }
    }

    private fun redirectToLoginPage() {
        finish()
    }

    override val currentFragmentTag: String
        get() = TAG

    override fun getLayoutId(): Int {
        return com.ixdemex.mdubai.R.layout.create_account_success_vc
    }

    override val viewModelClass: Class<CreateAccountSuccessViewModel> =
        CreateAccountSuccessViewModel::class.java
}
