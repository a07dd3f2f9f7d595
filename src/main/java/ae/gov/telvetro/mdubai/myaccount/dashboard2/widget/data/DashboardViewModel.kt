/*
 * Holds the dashboard screen's observable state in many LiveData holders and moves widget data
 * between the tile business layer and the views observing them. getData(business, widget, helper)
 * asks the business layer for a widget's Component, builds a DashboardComponent through the helper
 * and publishes the widget's progress, show or partial-error state, while updateDataForWidget
 * turns refreshed components into widget refresh events. setData handles typed pairs on the IO
 * dispatcher: some go straight to componentData, some are unpacked into dedicated holders, and
 * TOP_UP becomes a PaymentModel for salik or nol. Most setters use postValue so they can run off
 * the main thread; setWidgetState assigns value directly, which LiveData only allows on the main
 * thread.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.data

import ae.gov.telvetro.mdubai.appbase.BaseViewModel
import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.CarLicenseRenewModel
import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.ChildVaccinationsPlanModel
import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.FlightDetailsModel
import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.FlightWatchListModel
import ae.gov.telvetro.mdubai.appbase.serviceaccess.model.Params
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WIDGETS
import ae.gov.telvetro.mdubai.myaccount.dashboard2.DashboardConstants
import ae.gov.telvetro.mdubai.myaccount.dashboard2.model.AccountTopUpModel
import ae.gov.telvetro.mdubai.myaccount.dashboard2.model.ChildVaccinationModel
import ae.gov.telvetro.mdubai.myaccount.dashboard2.model.GeneralAppointmentsModel
import ae.gov.telvetro.mdubai.myaccount.dashboard2.model.PaymentModel
import ae.gov.telvetro.mdubai.myaccount.dashboard2.model.WidgetStateModel
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.DashboardComponent
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.DashboardHelper
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.DashboardWidget
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.business.DashboardTileBusiness
import ae.gov.telvetro.mpay.model.payment.ServiceBills
import ae.gov.telvetro.network.exception.custom_exceptions.MGenericException
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.DateUtil
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.DataType
import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest

import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Date

/**
 * ViewModel Class to maintain the state of the view and handle its logic
 *
 *
 * @property partialError [String]
 * @property hasPartialError [String]
 */
class DashboardViewModel : BaseViewModel() {

    /**
     * Widget id string for a refresh request; its getter hands out the mutable holder itself.
     */
    private val refreshLiveData: MutableLiveData<String> = MutableLiveData()

    private val progressLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val errorLiveData: MutableLiveData<SDGResponseError> = MutableLiveData()

    private val widgetStateModel: MutableLiveData<WidgetStateModel> = MutableLiveData()

    /**
     * Latest typed pair passed on by setData; only some DataType values ever reach it.
     */
    private val componentData: MutableLiveData<Pair<DataType, Any?>?> = MutableLiveData()

    /**
     * Filled only by updateDataForWidget, pairing the widget to redraw with its refreshed
     * component.
     */
    private val widgetRefreshLivedata: MutableLiveData<Pair<WIDGETS, Component>> =
        MutableLiveData()

    /**
     * Car and driver license renewals share CarLicenseRenewModel and are kept apart only by the
     * DataType that setData receives.
     */
    private val carRenewLivedata: MutableLiveData<CarLicenseRenewModel> = MutableLiveData()

    private val driverLicenseLivedata: MutableLiveData<CarLicenseRenewModel> = MutableLiveData()

    private val flightInfoWatchListLiveData: MutableLiveData<FlightDetailsModel> = MutableLiveData()

    private val childVaccinationModelLiveData: MutableLiveData<ChildVaccinationModel> =
        MutableLiveData()

    private val childVaccinationsPlanLiveData: MutableLiveData<ChildVaccinationsPlanModel> =
        MutableLiveData()

    private val generalAppointmentsModel: MutableLiveData<GeneralAppointmentsModel> =
        MutableLiveData()


    /**
     * Child id as parsed in initChildVaccinationParameters, after any decimal part is dropped.
     */
    private val childIdLiveData: MutableLiveData<Long> = MutableLiveData()

    private val prayerTimeUpdateLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val dobLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Matched as a substring of a refreshed component's name in updateDataForWidget to route it to
     * the future appointments widget.
     */
    private val isCancelAppointmentString = "future-appointments-cancel-template-screen"

    /**
     * Service id of a top-up that arrived without bills, posted by handleTopUp.
     */
    private val showServiceIdLiveData: MutableLiveData<String> = MutableLiveData()


    /**
     * postValue delivers on the main thread later; if several values are posted before that,
     * observers only get the last one.
     */
    fun setProgressLiveData(item: Boolean) = progressLiveData.postValue(item)

    fun getProgressLiveData(): LiveData<Boolean> {
        return progressLiveData
    }

    /**
     * A null error is posted as is, so observers must accept null.
     */
    fun setError(error: SDGResponseError?) = errorLiveData.postValue(error)


    fun getError(): LiveData<SDGResponseError> {
        return errorLiveData
    }

    /**
     * Returns the mutable holder, so callers can also set the value themselves, not only through
     * setRefreshForWidgetId.
     */
    fun getRefreshForWidgetId(): MutableLiveData<String> {
        return refreshLiveData
    }

    fun setRefreshForWidgetId(item: String) {
        refreshLiveData.postValue(item)
    }

    fun getWidgetState(): LiveData<WidgetStateModel> {
        return widgetStateModel
    }

    fun setWidgetState(widgetStateModel: WidgetStateModel) {
        // Uses setValue, so observers are notified at once and the call must be made on the main
        // thread.
        this.widgetStateModel.value = widgetStateModel
    }

    fun getWidgetRefreshLiveData(): LiveData<Pair<WIDGETS, Component>> {
        return widgetRefreshLivedata
    }

    /**
     * Null is accepted and posted, even though the getter's type is non-null.
     */
    fun setWidgetRefreshLiveData(data: Pair<WIDGETS, Component>?) {
        widgetRefreshLivedata.postValue(data)
    }


    /**
     * Method to set up livedata for Car Renew
     * @param carLicenseRenew [CarLicenseRenewModel]
     */
    internal fun setCarMulkiyaRenewLiveData(carLicenseRenew: CarLicenseRenewModel) {
        carRenewLivedata.postValue(carLicenseRenew)
    }

    /**
     * Method to set up livedata for Driver License Renew
     * @param carLicenseRenew [CarLicenseRenewModel]
     */
    internal fun setDriverLicenseRenewLiveData(carLicenseRenew: CarLicenseRenewModel) {
        driverLicenseLivedata.postValue(carLicenseRenew)
    }

    /**
     * Get live data
     * @return [LiveData]
     */
    fun getCarLicenseRenewLiveData(): LiveData<CarLicenseRenewModel> {
        return carRenewLivedata
    }

    /**
     * Get live data
     * @return [LiveData]
     */
    fun getDriverLicenseRenewLiveData(): LiveData<CarLicenseRenewModel> {
        return driverLicenseLivedata
    }


    /**
     * Get live data for flights
     * @return [LiveData]
     */
    fun getFlightDetailsLiveData(): LiveData<FlightDetailsModel> {
        return flightInfoWatchListLiveData
    }

    /**
     * Method to set up livedata for flights
     * @param flightDetails [FlightDetailsModel]
     */
    fun setFlightDetails(flightDetails: FlightDetailsModel) {
        flightInfoWatchListLiveData.postValue(flightDetails)
    }

    fun getchildVaccinationsPlanLiveData(): LiveData<ChildVaccinationsPlanModel> {
        return childVaccinationsPlanLiveData
    }

    fun setChildVaccinationsPlanLiveData(childVaccinationsPlan: ChildVaccinationsPlanModel) {
        childVaccinationsPlanLiveData.postValue(childVaccinationsPlan)
    }

    fun getChildVaccinationModelLiveData(): LiveData<ChildVaccinationModel> {
        return childVaccinationModelLiveData
    }

    fun setChildVaccinationModelLiveData(childVaccinationModel: ChildVaccinationModel) {
        childVaccinationModelLiveData.postValue(childVaccinationModel)
    }

    fun getChildIdLiveData(): LiveData<Long> {
        return childIdLiveData
    }

    fun setChildIdLiveData(childId: Long) {
        childIdLiveData.postValue(childId)
    }

    fun getDobLiveData(): LiveData<String> {
        return dobLiveData
    }

    fun setDobLiveData(dob: String) {
        dobLiveData.postValue(dob)
    }

    fun setPrayerTimeUpdateLiveData(b: Boolean) {
        prayerTimeUpdateLiveData.postValue(b)
    }

    fun getPrayerTimeUpdateLiveData(): LiveData<Boolean> {
        return prayerTimeUpdateLiveData
    }

    private val paymentModelLiveData: MutableLiveData<PaymentModel> = MutableLiveData()

    fun getPaymentModelLiveData(): LiveData<PaymentModel> {
        return paymentModelLiveData
    }

    /**
     * Private: only handleTopUp fills the payment holder.
     */
    private fun setPaymentModelLiveData(paymentModel: PaymentModel) {
        paymentModelLiveData.postValue(paymentModel)
    }

    fun getShowServiceIdLiveData(): LiveData<String> {
        return showServiceIdLiveData
    }

    fun setShowServiceIdLiveData(serviceId: String?) {
        showServiceIdLiveData.postValue(serviceId)
    }

    /**
     * Method to get data  for a specifi widget can be all or a specific when called the core actually hits the core server
     * @param business  [DashboardTileBusiness]
     * @param dashboardWidget [DashboardWidget]
     * @param  dashboardHelper [DashboardHelper]
     */
    fun getData(
        business: DashboardTileBusiness?, dashboardWidget: DashboardWidget,
        dashboardHelper: DashboardHelper
    ) {
        // With a null business nothing is requested and the widget state is left unchanged.
        business?.let {
            business.getData(dashboardWidget.type, object : SDGResponseCallback<Component?> {

                /** success method   that handle response  */
                override fun onResponse(response: SDGResponse<Component?>?) {
                    // The body may be null; it is passed to the helper as is, and the helper
                    // decides whether a component can be built.
                    val component = response?.body()

                    try {
                        // Runs before the component is built, so a partial-error state is
                        // published even when building then succeeds and a second state follows.
                        handlePartialError(response, dashboardWidget)

                        val dashboardComponent: DashboardComponent? =
                            dashboardHelper.createDashBoardComponent(null, component, dashboardWidget.type)
                        // If the helper returns null, no state is published and the widget keeps
                        // whatever progress state it had.
                        if (dashboardComponent != null) {
                            dashboardWidget.dashboardComponent = dashboardComponent
                            setWidgetState(
                                dashboardWidget.widgetStateModel.progress(false).show(true)
                            )
                        }
                    } catch (e: Throwable) {
                        // Any throwable from the header check or from building lands here; it is
                        // reported through the generic handler and the widget shows a partial
                        // error with progress off.
                        MGenericException(e, "DashboardWidget =>  onResponse =>  some  error").handler.handleException(
                            null
                        )

                        setWidgetState(
                            dashboardWidget.widgetStateModel.partialError(true).progress(false)
                        )
                    }
                }

                /** on failure   that handle failure cases  */
                override fun onFailure(error: SDGResponseError?) {
                    try {
                        // Stops the base exception from showing its own dialog; the finally block
                        // makes sure the widget state is updated even if this throws.
                        error?.baseException?.setShowErrorDialog(false)
                    } finally {
                        setWidgetState(
                            dashboardWidget.widgetStateModel.partialError(true).progress(false)
                        )
                    }
                }
            })
        }

    }


    /**
     * method to handle partial error
     * @param response [SDGResponse] <[Component]>
     * @param widgetFragment [DashboardWidget]
     */
    private fun handlePartialError(
        response: SDGResponse<Component?>?,
        widgetFragment: DashboardWidget
    ) {
        // A missing response, header map or header changes nothing; only a header equal to "1"
        // marks the widget, so "0" or "true" leave it as it is.
        response?.let {
            response.headers?.let {
                val partialErrorHeader = response.headers?.get(partialError)
                partialErrorHeader?.let {
                    if (partialErrorHeader == hasPartialError) {
                        setWidgetState(widgetFragment.widgetStateModel.partialError(true).progress(false))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Name of the response header that flags a partial result.
         */
        const val partialError = "x-DN-Partial-Error"
        /**
         * Header value that counts as a partial error; compared with exact string equality.
         */
        const val hasPartialError = "1"
    }


    /**
     * Function to get LiveData for the view model
     * @return [LiveData]<[Pair]<[DataType], *>?>
     */

    fun getData(): LiveData<Pair<DataType, Any?>?> {
        return componentData
    }


    /**
     * Function for setting / Updating  data on the LiveData when ever there is a change in data
     * @param pair [Pair<DataType, Any?>]
     */
    fun setData(pair: Pair<DataType, Any?>?) {
        // Runs on the IO dispatcher, which is why every branch posts rather than sets. A null pair
        // does nothing, and types that match no branch fall to else and are dropped.
        viewModelScope.launch(Dispatchers.IO) {
            pair?.let {
                when (pair.first) {
                    DataType.CANCEL_FUTURE_APPOINTMENT -> {
                        componentData.postValue(pair)
                    }
                    DataType.ADD_CHILD -> {
                        componentData.postValue(pair)
                    }
                    DataType.ADD_DRIVING_ACCOUNTS -> componentData.postValue(pair)
                    DataType.ADD_FLIGHTS_TO_WATCH_LIST -> {
                        componentData.postValue(pair)
                    }
                    DataType.RESIDENCY_VISA_RENEW -> componentData.postValue(pair)

                    DataType.TOP_UP -> {
                        handleTopUp(pair)
                    }
                    DataType.DRIVER_LICENSE_RENEW -> {
                        // Inside this branch the name comparison always holds, so the type check
                        // decides; a payload of another type posts nothing at all, not even to
                        // componentData.
                        if (pair.first.name == DataType.DRIVER_LICENSE_RENEW.name &&
                            pair.second is CarLicenseRenewModel
                        ) {
                            setDriverLicenseRenewLiveData(pair.second as CarLicenseRenewModel)
                            componentData.postValue(pair)
                        }
                    }
                    DataType.CAR_MULKIYA_RENEW -> {
                        if (pair.first.name == DataType.CAR_MULKIYA_RENEW.name &&
                            pair.second is CarLicenseRenewModel
                        ) {
                            setCarMulkiyaRenewLiveData(pair.second as CarLicenseRenewModel)
                            componentData.postValue(pair)
                        }
                    }
                    // Flight details go only to the flight holder and never to componentData.
                    DataType.FLIGHT_DETAILS -> {
                        if (pair.second is FlightDetailsModel) {
                            val flightDetails = pair.second as FlightDetailsModel
                            setFlightDetails(flightDetails)
                        }
                    }

                    DataType.CHILD_VACCINATION_PLAN -> {
                        if (pair.second is ChildVaccinationsPlanModel) {
                            // The analytics event is logged whenever the payload has the right
                            // type, before the list is checked, so it is logged even when nothing
                            // is posted.
                            val bundle = Bundle()
                            bundle.putString("name", "vaccination_plan")
                            bundle.putString("source", "dashboard")
                            AppEvent.logEvent(null, "microapp_launch", bundle)
                            val arrayListVaccinationModel =
                                pair.second as ChildVaccinationsPlanModel
                            // A plan whose list is null is dropped without an error.
                            if (arrayListVaccinationModel.vaccinationModelList != null) {
                                setChildVaccinationsPlanLiveData(arrayListVaccinationModel)
                            }
                        }
                    }
                    DataType.CHILD_VACCINATION_MODEL -> {
                        if (pair.second is ChildVaccinationModel) {
                            val childVaccinationModel = pair.second as ChildVaccinationModel
                            setChildVaccinationModelLiveData(childVaccinationModel)

                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * method to handle top up for all wallet  {salik  , nol }
     * @param it [Pair]<[DataType], [Any]?>
     */
    internal fun handleTopUp(
        it: Pair<DataType, Any?>
    ) {
        // Any payload that is not an AccountTopUpModel, null included, is reported as
        // TOPUP_DATA_ERROR.
        if (it.second is AccountTopUpModel) {
            val mAccountTopUpModel = it.second as AccountTopUpModel
            if (mAccountTopUpModel.serviceBills != null) {
                val mServiceBills = mAccountTopUpModel.serviceBills
                // Writes the top-up's service code onto the ServiceBills object taken from the
                // model, so the caller's object changes too.
                mServiceBills.serviceCode = mAccountTopUpModel.serviceCode
                val serviceBillsList = arrayListOf<ServiceBills>()
                serviceBillsList.add(mServiceBills)
                val mEPayPaymentRequest = EPayPaymentRequest()
                mEPayPaymentRequest.bills = serviceBillsList
                try {
                    var model: PaymentModel? = null
                    val serviceId = mAccountTopUpModel.serviceId
                    // The service id is compared with each enum id in string form; any other id
                    // leaves model null, so nothing is posted and no error is raised.
                    if (serviceId == SERVICE_TYPE.SERVICE_ID_SALIK.id.toString()) {
                        // bills.first() is the ServiceBills just added; its first account's
                        // balance becomes the string form of topupAmount. An empty account list
                        // makes first() throw, which is caught below and reported as
                        // TOPUP_DATA_ERROR.
                        mEPayPaymentRequest.bills.first().accounts.first().balance =
                            mServiceBills.accounts.first().topupAmount.toString()

                        val amount = mServiceBills.accounts[0].topupAmount
                        model = PaymentModel(
                            mEPayPaymentRequest,
                            SERVICE_TYPE.SERVICE_ID_SALIK,
                            amount
                        )
                    } else if (serviceId == SERVICE_TYPE.SERVICE_ID_NOL.id.toString()) {
                        mEPayPaymentRequest.bills.first().accounts.first().balance =
                            mServiceBills.accounts.first().topupAmount.toString()
                        model = PaymentModel(
                            mEPayPaymentRequest,
                            SERVICE_TYPE.SERVICE_ID_NOL,
                            mServiceBills.accounts[0].topupAmount
                        )
                    }

                    if (model != null) {
                        setPaymentModelLiveData(model)
                    }
                } catch (e: Exception) {
                    // Catches failures while building the request, such as an empty account list,
                    // and turns them into TOPUP_DATA_ERROR.
                    setError(SDGResponseError(Error(DashboardConstants.DashboardErrorCodes.TOPUP_DATA_ERROR.toString())))
                }

            } else {
                // Without bills, a non-null id is posted so the view can show that service; an
                // empty string is non-null, so "" is posted and also raises the empty-id error
                // below, while null only raises the error.
                if (mAccountTopUpModel.serviceId != null) {
                    setShowServiceIdLiveData(mAccountTopUpModel.serviceId)

                }
                if (TextUtils.isEmpty(mAccountTopUpModel.serviceId)) {
                    setError(SDGResponseError(Error(DashboardConstants.DashboardErrorCodes.TOPUP_SERVICE_ID_EMPTY_ERROR.toString())))

                }
            }
        } else {
            setError(SDGResponseError(Error(DashboardConstants.DashboardErrorCodes.TOPUP_DATA_ERROR.toString())))
        }
    }


    /**
     * init parameters
     * @param params [List]<[Params]>?
     * @param year [Int]
     * @param month [Int]
     * @param dayOfMonth [Int]
     * @return [MutableMap]<[String]?, [Any]?>?
     */
    fun initChildVaccinationParameters(
        params: List<Params>?, year: Int,
        month: Int, dayOfMonth: Int
    ): MutableMap<String, Any?>? {
        // Stays null when params is null, which the check at the end reports.
        var paramsMap: MutableMap<String, Any?>? = null
        params?.let {
            // Entries with a null key are dropped; with duplicate keys toMap keeps the last value.
            paramsMap = params.mapNotNull { p -> p.key?.let { it to p.value } }.toMap().toMutableMap()

            paramsMap?.let {
                // A missing childId and a childId mapped to null are treated alike: an error is
                // posted and null returned.
                if (paramsMap!!["childId"] == null) {
                    val mSDGResponseError =
                        SDGResponseError(
                            MGenericException(Throwable("DashboardHelper =>  initChildVaccinationParameters => Invalid childId null"))
                        )
                    setError(mSDGResponseError)
                    return null
                } else {
                    try {
                        // childId can arrive in decimal form such as "12.0"; everything from the
                        // dot on is cut, giving 12L. "12" has no dot and is parsed as is, and a
                        // non-numeric value throws and is caught below.
                        val index = paramsMap!!["childId"].toString().indexOf(".")
                        if (index >= 0) {
                            paramsMap!!["childId"] =
                                paramsMap!!["childId"].toString().substring(0, index).toLong()
                        }
                        // childId is posted before the remaining fields are checked, so it stays
                        // posted even if dueMonths later fails and null is returned.
                        setChildIdLiveData(paramsMap!!["childId"].toString().toLong())
                        // Built from the arguments without zero padding or month adjustment, so
                        // month 3 and day 5 give "-3-5" followed by the current time as HH:mm:ss.
                        paramsMap!!["vaccinationDate"] = "$year-$month-$dayOfMonth ${
                            DateUtil.formatDate(
                                Date(), "HH:mm:ss"
                            )
                        }"
                        // Always asks for a fresh load instead of cached data.
                        paramsMap!!["fromCache"] = false
                        // dueMonths is required and must be an integer string: "6" becomes 6,
                        // while a missing key turns into "null" and "6.0" fails too, both ending
                        // in the catch with null returned.
                        paramsMap!!["dueMonths"] =
                            paramsMap!!["dueMonths"].toString().toInt()
                    } catch (e: Exception) {
                        val mSDGResponseError =
                            SDGResponseError(
                                MGenericException(Throwable("DashboardHelper =>  initChildVaccinationParameters => Invalid params null"))
                            )
                        setError(mSDGResponseError)
                        return null
                    }
                }
            }

        }

        // Reached with a null map only when params was null; this is reported through the generic
        // handler, but no error is posted to errorLiveData.
        if (params == null || paramsMap == null) {
            MGenericException(Throwable("DashboardHelper =>  initChildVaccinationParameters => Invalid params null")).handler.handleException(
                null
            )
        }
        return paramsMap

    }


    /**
     * method used to update Date for widget  based on the  update type
     * @param business [DashboardTileBusiness]
     * @param param [Map]<[String], [Any]>?
     * @param type [WIDGETS]
     * @param update_types [DashboardTileBusiness.UPDATE_TYPES]
     */
    fun updateDataForWidget(
        business: DashboardTileBusiness, param: Map<String, Any?>?, type: WIDGETS,
        update_types: DashboardTileBusiness.UPDATE_TYPES
    ) {
        // On success the component is routed by shape: a name containing the cancel template goes
        // to the future appointments widget, else any component with child components goes to the
        // health widget, and everything else, including a null body, is ignored.
        business.updateData(param, type, update_types, object : SDGResponseCallback<Component?> {
            override fun onResponse(response: SDGResponse<Component?>?) {
                val component = response?.body()
                if (component?.name?.contains(isCancelAppointmentString) == true) {
                    setWidgetRefreshLiveData(Pair(WIDGETS.WIDGET_FUTURE_APPOINTMENTS, component!!))

                } else if (component?.components != null) {
                    //Widget Health
                    setWidgetRefreshLiveData(Pair(WIDGETS.WIDGET_HEALTH, component!!))
                }
            }

            // Failures are forwarded to errorLiveData without touching any widget state.
            override fun onFailure(error: SDGResponseError?) {
                setError(error)

            }
        })
    }


}
