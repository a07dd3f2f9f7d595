/*
 * Loads plate lookup lists and saves a vehicle as a DPFINE subscription, either new or edited.
 * loadDetail starts three lookup requests in parallel, and a DispatchGroup sets isLoadingComplete
 * to true once every request has finished, whether it succeeded or failed. The plate lists may
 * therefore still be null when that signal arrives. subscribe maps a Vehicle and its claims onto a
 * Subscription and posts the wrapped Boolean result to addUpdateObserver, recording a success or
 * fail event either way.
 */
package ae.gov.telvetro.mdubai.microapps.dpfines.viewmodels

import ae.gov.telvetro.mdubai.MDubaiApplication
import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle
import ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels.BaseBillViewModel
import ae.gov.telvetro.mdubai.myaccount.dashboard2.DispatchGroup
import ae.gov.telvetro.mpay.model.subscription.CustomerServiceClaim
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider
import ae.gov.telvetro.mpay.model.subscription.Subscription
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.SdgResponseModelHandler

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ixdemex.mdubai.R

class AddVehicleViewModel(
    application: Application,
    sp: ServiceProvider
) : BaseBillViewModel(
    application,
    sp,
    null
) {
    /**
     * These three lists stay null until their lookup succeeds. They are also null if the response
     * body is not an ArrayList, because `as?` yields null instead of throwing.
     */
    var plateCategories: ArrayList<LookupOption>? = null
    var plateCodes: ArrayList<LookupOption>? = null
    var plateSources: ArrayList<LookupOption>? = null
    /**
     * Set only to true, once all three lookups have finished, so observers treat it as a one-shot
     * ready signal.
     */
    var isLoadingComplete = MutableLiveData<Boolean>()
    override fun getServiceCode(): String = "DPFINE"
    var addUpdateObserver = MutableLiveData<SdgResponseModel<Boolean>>()

    /**
     * Holds two fixed options, vehicle then traffic, keyed by CAR_INFO and TRAFFIC_INFO, with
     * labels read from string resources in init.
     */
    var subscriptionTypes = arrayListOf<LookupOption>()
    val CAR_INFO = "vehicle"
    val TRAFFIC_INFO = "traffic"

    init {
        subscriptionTypes.add(
            LookupOption(
                CAR_INFO,
                MDubaiApplication.getAppContext().getString(R.string.lbl_car_information)
            )
        )
        subscriptionTypes.add(
            LookupOption(
                TRAFFIC_INFO,
                MDubaiApplication.getAppContext().getString(R.string.lbl_traffic_inforrmation)
            )
        )
    }

    fun loadDetail() {
        fetchLookups()
    }

    private fun fetchLookups() {
        showLoader()

        // One enter per lookup request; the completion block runs once all three have exited
        val dispatchGroup = DispatchGroup()
        dispatchGroup.enter()
        dispatchGroup.enter()
        dispatchGroup.enter()
        // The block runs only after the third exit. Each request exits exactly once, through
        // either its success or its failure callback.
        dispatchGroup.setCompletionBlock {
            hideLoader()
            isLoadingComplete.value = true
        }
        paymentBusiness.getLookupOptionsV2("DP_Plate_Code", object : SDGResponseCallback<Any?> {
            override fun onResponse(response: SDGResponse<Any?>) {
                // Plate codes are read from the "DP_Plate_Code" lookup.
                plateCodes = response.body() as? ArrayList<LookupOption>
                dispatchGroup.exit()
            }

            override fun onFailure(error: SDGResponseError) {
                // Routes to the private onFailure of the view model, so the group is still
                // released and loading completes with this list left null.
                onFailure(error, dispatchGroup)
            }
        })

        paymentBusiness.getLookupOptionsV2("DP_Plate_Source", object : SDGResponseCallback<Any?> {
            override fun onResponse(response: SDGResponse<Any?>) {
                plateSources = response.body() as? ArrayList<LookupOption>
                dispatchGroup.exit()
            }

            override fun onFailure(error: SDGResponseError) {
                onFailure(error, dispatchGroup)
            }
        })
        paymentBusiness.getLookupOptionsV2("DP_Plate_Category", object : SDGResponseCallback<Any?> {
            override fun onResponse(response: SDGResponse<Any?>) {
                plateCategories = response.body() as? ArrayList<LookupOption>
                dispatchGroup.exit()
            }

            override fun onFailure(error: SDGResponseError) {
                onFailure(error, dispatchGroup)
            }
        })
    }

    /**
     * Shows the loader, then sends the subscription. The callback hides the loader and posts
     * either the success body or an exception model built from the error code.
     */
    fun subscribe(vehicle: Vehicle, claim: ArrayList<CustomerServiceClaim>, isEdit: Boolean) {
        val subscription = Subscription()
        subscription.accountDesc = (vehicle.plateNumber)
        subscription.accountNickName = (vehicle.nickName)
        subscription.oldNickName = (vehicle.oldNickname)
        subscription.setCustomerClaimsList(claim)
        subscription.serviceCode = ("DPFINE")
        val callback = object : SDGResponseCallback<Boolean> {
            override fun onResponse(response: SDGResponse<Boolean>) {
                hideLoader()
                addUpdateObserver.setValue(SdgResponseModelHandler().handleSuccess(response.body()))
                // The event label is "added" for both new and edited subscriptions.
                event(sp.code, "success", "added")
            }

            override fun onFailure(error: SDGResponseError) {
                hideLoader()
                addUpdateObserver.setValue(
                    SdgResponseModelHandler().handleException<Boolean>(
                        error.code(), null, error
                    )
                )
                event(sp.code, "fail", "added")
            }
        }
        showLoader()
        // isEdit picks updateSubscription instead of subscribe; both share the same callback.
        if (isEdit) this.paymentBusiness.updateSubscription(subscription, callback)
        else
            this.paymentBusiness.subscribe(subscription, callback)
    }

    /**
     * Hides the loader on the first failure, possibly before the other lookups return, then logs
     * the error. Releases this request's slot in the group so the completion block can still run.
     */
    private fun onFailure(error: SDGResponseError, dispatchGroup: DispatchGroup) {
        hideLoader()
        logError(error)
        dispatchGroup.exit()
    }

}
