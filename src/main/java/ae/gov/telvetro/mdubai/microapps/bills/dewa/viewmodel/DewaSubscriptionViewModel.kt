/*
 * Backs the subscription form for a bill service that needs no lookup data. Loading finishes at
 * once. Saving builds a Subscription from the trimmed account number plus two claims with fixed
 * values, under the service code this class returns.
 */
package ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel

import ae.gov.telvetro.mdubai.microapps.bills.v2.common.ISubscription
import ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels.BaseSubscriptionViewModel
import ae.gov.telvetro.mpay.model.subscription.CustomerServiceClaim
import ae.gov.telvetro.mpay.model.subscription.Subscription

import com.ixdemex.mdubai.R

import java.util.ArrayList

class DewaSubscriptionViewModel(subscription: ISubscription) :
    BaseSubscriptionViewModel(subscription) {
    override val primaryHeader: String
        get() = iSubscription.activityContext!!.getString(R.string.dewa_account_details)
            .uppercase()

    /**
     * Nothing is fetched, so the loader is hidden and loading is marked complete before the base
     * setup runs.
     */
    override fun loadExtra() {
        hideLoader()

        isLoadingComplete.value = true

        super.loadExtra()
    }

    override fun getSubscription(): Subscription {
        val list = ArrayList<CustomerServiceClaim>()
        // editTextAccountNo must exist by now; the !! throws if it is null.
        addClaim("DEWAacountNumber", editTextAccountNo!!.value.trim(), list)
        addClaim(
            "accountHolder",
            "1",
            list
        )
        addClaim("POBOX", "0000", list)
        val subscription = Subscription()
        subscription.customerClaimsList = list
        return subscription
    }

    override fun getServiceCode() = "DEWABILL"
    override fun getServiceDescId() = R.string.txt_dewa_service

    override fun isAutoPaymentEnabled(): Boolean {
        return true
    }
}
