/*
 * Shows the screen reached when a matching account is found, offering three choices. Merge opens
 * MergeAccountActivity with this screen's extras. Skip registers the customer through
 * LoginBusiness and, on a true response, goes to the home tabs. Contact support opens
 * ContactSupportCenterFragment as a dialog. The click handlers are wired once in onCreate, and
 * each button triggers only its own private method.
 */
package ae.gov.telvetro.mdubai.login.uaepass

import ae.gov.telvetro.mdubai.MDubaiTabActivity
import ae.gov.telvetro.mdubai.login.business.LoginBusiness
import ae.gov.telvetro.mdubai.more.ContactSupportCenterFragment
import ae.gov.telvetro.mdubai.mpay.ActivityBase
import ae.gov.telvetro.mdubai.myaccount.notifications.AutoSubscriptionsNotificationsManager
import ae.gov.telvetro.mdubai.myaccount.usersettings.model.business.UserSettingsManager
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.ixdemex.mdubai.R

class AccountMatchActivity : ActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_match_vc)

        initCustomToolbar()
        setCustomToolbarTitle(getString(R.string.account_found))
        showToolbarCancel(false)

        val btnMerge = findViewById<View>(R.id.btn_merge)
        // Each button's listener is registered through
        // InstrumentationCallbacks.setOnClickListenerCalled, with the lambda forwarding to the
        // matching private handler.
        InstrumentationCallbacks.setOnClickListenerCalled(btnMerge, {
            mergeButtonClicked()
        })

        val btnSkip = findViewById<View>(R.id.btn_skip)
        InstrumentationCallbacks.setOnClickListenerCalled(btnSkip, {
            skipButtonClicked()
        })

        val btnContactSupport = findViewById<View>(R.id.btn_contact_support)

        InstrumentationCallbacks.setOnClickListenerCalled(btnContactSupport, {
            contactSupportCenter()
        })
    }

    private fun contactSupportCenter() {
        val fragment = ContactSupportCenterFragment()
        fragment.show(supportFragmentManager, fragment.tag)
    }

    private fun mergeButtonClicked() {
        val intent = Intent(this, MergeAccountActivity::class.java)
        // Forward the extras this screen was started with
        if (getIntent().extras != null) {
            intent.putExtras(getIntent().extras!!)
        }
        startActivity(intent)
    }


    private fun skipButtonClicked() {
        val loginBusiness = LoginBusiness()
        // Skip registers the user as a new customer without merging. Any failure is passed to
        // error.handleError with this activity as context, which leaves the user on this screen.
        loginBusiness.registerCustomer(this, object : SDGResponseCallback<Boolean> {
            override fun onFailure(error: SDGResponseError) {
                error.handleError(this@AccountMatchActivity)
            }

            override fun onResponse(response: SDGResponse<Boolean>?) {
                val status = response?.body()
                // Only a true body leads to home. A false body leaves the screen as it is, with no
                // message.
                if (status!!) {
                    loadHome()
                }

            }
        })
    }

    private fun loadHome() {
        // MDubaiTabActivity is enabled through UAEPassRequestModels before settings and
        // notifications are loaded and the tabs are launched.
        UAEPassRequestModels.enableActivity(
            this,
            MDubaiTabActivity::class.java,
            true,
            true,
            true
        )
        UserSettingsManager.getInstance().loadSettings()
        AutoSubscriptionsNotificationsManager.getInstance().loadNotifications(this)
        val intent = Intent(this, MDubaiTabActivity::class.java)
        // CLEAR_TASK together with NEW_TASK starts the tabs in a fresh task, so Back cannot return
        // to this or any earlier login screen; finish() then closes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }
}
