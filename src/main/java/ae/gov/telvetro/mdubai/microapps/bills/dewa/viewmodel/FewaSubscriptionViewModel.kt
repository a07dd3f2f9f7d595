/*
 * Sets up the FEWA bill subscription form on the base form, with auto payment turned off and the
 * max limit forced. The account number is saved as a single consumerNumber claim.
 */
package ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel

import ae.gov.telvetro.mdubai.microapps.bills.v2.common.ISubscription
import ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels.BaseSubscriptionViewModel
import ae.gov.telvetro.mpay.model.subscription.AutoRechargeInfo
import ae.gov.telvetro.mpay.model.subscription.CustomerServiceClaim
import ae.gov.telvetro.mpay.model.subscription.Subscription

import com.ixdemex.mdubai.R

class FewaSubscriptionViewModel(subscription: ISubscription) :
    BaseSubscriptionViewModel(subscription) {


    override val primaryHeader: String
        get() = iSubscription.activityContext!!.getString(
            R.string.fewa_account_details
        ).uppercase()
    private val consumerNumber = "consumerNumber"

    override fun getServiceCode(): String {
        return "FEWABILL"
    }

    override fun getServiceDescId(): Int {
        return R.string.txt_fewa_service
    }

    override fun isAutoPaymentEnabled(): Boolean {
        return false
    }

    override fun isMaxLimitForced(): Boolean {
        return true
    }

    /**
     * No lookups are needed, so loading is marked complete before the base setup runs.
     */
    override fun loadExtra() {
        hideLoader()
        isLoadingComplete.value = true
        super.loadExtra()

    }

    override fun getSubscription(): Subscription {
        val claims = ArrayList<CustomerServiceClaim>()

        addClaim(consumerNumber, editTextAccountNo!!.value.trim(), claims)

        return Subscription().apply {
            customerClaimsList = claims
        }
    }

    /**
     * Sets the balance to the string "50" on any auto recharge info the base returns; a null from
     * the base stays null.
     */
    override fun getAutoRechargeInfo(): AutoRechargeInfo? {
        return  super.getAutoRechargeInfo()?.apply {
            balance = "50"
        }
    }

}
