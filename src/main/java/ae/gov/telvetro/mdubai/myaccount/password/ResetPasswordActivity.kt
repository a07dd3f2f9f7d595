package ae.gov.telvetro.mdubai.myaccount.password

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment
import ae.gov.telvetro.mdubai.mpay.BaseSmsReceiverActivity
import ae.gov.telvetro.mdubai.myaccount.password.fragment.ResetPasswordInputVC
import ae.gov.telvetro.mdubai.myaccount.password.model.InputTypeEnum

import android.os.Bundle

import com.ixdemex.mdubai.R

/**
 * The forgotten password: the account's mobile number (or email), the code sent there, then the
 * new password. On success it returns RESULT_OK with the extras of the popup that the opener shows
 * (show_pop_up_ui, popup_type, ...).
 */
class ResetPasswordActivity : BaseSmsReceiverActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCustomToolbar()
        setCustomToolbarTitle(getString(R.string.title_forgot_password))
        showBackButton(true)
        showToolbarCancel(true)
        setToolbarCancelClickListener(getCancelClickListener())
        val bundle = Bundle()
        bundle.putSerializable(ResetPasswordInputVC.INPUT_TYPE, InputTypeEnum.MOBILE)
        bundle.putBoolean("isBackButtonEnabled", true)
        navigationFragment = NavigationBaseFragment.newInstance(ResetPasswordInputVC::class.java, bundle)
        addFragment(navigationFragment!!)
    }

    override fun onBackPressed() {
        // Each page decides whether Back leaves it; the first page's Back closes the screen.
        val fragment = navigationFragment?.getLastFragment()
        if ((navigationFragment?.fragmentsSize ?: 0) > 1 && fragment != null) {
            if (fragment.onBackPressed()) navigationFragment?.popFragment()
        } else {
            finish()
        }
    }
}
