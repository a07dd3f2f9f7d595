/*
 * Base view model for one service provider's bill list. It loads the provider's payable services
 * through PaymentsBusiness, turns each non-voucher service's accounts into Bill objects whose
 * amounts are checked against the service's minimum and maximum, and publishes the result through
 * serviceBills, with isLoading and errorObservable reporting progress and failures. Subclasses
 * supply the adapter implementor, service code, bill list and selection behaviour; the base
 * versions throw or return empty defaults. Deleting an account unsubscribes it, then removes the
 * row from the adapter and from the subclass list. The companion maps a service id to the concrete
 * subclass, and its factory builds that subclass.
 */
package ae.gov.telvetro.mdubai.microapps.bills.v2.viewmodels

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel.PayAllSectionsBillsViewModel
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewmodel.PayBillsViewModel
import ae.gov.telvetro.mdubai.microapps.bills.v2.NoDataModel
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillListInterface
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillOptionsController
import ae.gov.telvetro.mdubai.microapps.dpfines.interfaces.Deletable
import ae.gov.telvetro.mdubai.microapps.dpfines.viewmodels.DPFineViewModel
import ae.gov.telvetro.mpay.ApplicationConstants
import ae.gov.telvetro.mpay.ApplicationScope
import ae.gov.telvetro.mpay.control.IBillInfo
import ae.gov.telvetro.mpay.control.ServiceMapper
import ae.gov.telvetro.mpay.control.payment.Bill
import ae.gov.telvetro.mpay.model.payment.Account
import ae.gov.telvetro.mpay.model.payment.ServiceBills
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider
import ae.gov.telvetro.mpay.service.ServiceClientFactory
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.DecimalFormatFactory
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.SdgResponseModelHandler
import ae.belvatro.librarypayment.mpay.business.PaymentsBusiness

import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R

import java.text.DecimalFormat

/**
 * Built by BaseBillViewModelFactory. sp fixes both the PaymentsBusiness instance and the ids used
 * for retrieval and unsubscribe. billController may be null, and then controller messages,
 * snackbars and context-based strings are skipped.
 */
open class BaseBillViewModel(application: Application,val sp:ServiceProvider, val billController: BillOptionsController?) :AndroidViewModel(application), Deletable<IBillInfo> {

    /**
     * Holds the same list as payServicesList once createBills has filled each service's bills; set
     * to null when a delete leaves no bills.
     */
    var serviceBills = MutableLiveData<List<ServiceBills>>()
    /**
     * Nullable so onCleared can drop it; showLoader and hideLoader use safe calls and do nothing
     * after that.
     */
    var isLoading: MutableLiveData<Boolean>? = MutableLiveData()
    var errorObservable = MutableLiveData<SdgResponseModel<Boolean>>()
    var isFVDone = MutableLiveData<Boolean>()
    /**
     * Only allowPartialPayment writes it in this class.
     */
    open var isPartialPaymentAllowed: Boolean = false

    /**
     * One instance per view model, keyed by sp.serviceId; onCleared cancels its pending requests.
     */
    var paymentBusiness: PaymentsBusiness =
        PaymentsBusiness(sp.serviceId.toString())

    private var payServicesList: List<ServiceBills>? = null
    /**
     * Two-decimal price format handed out by getDecimalFormatter; the !! makes construction fail
     * if the factory returns null.
     */
    private var sPriceDecimalFormat: DecimalFormat =
        DecimalFormatFactory.getPriceDecimalFormat(DecimalFormatFactory.DECIMAL_FORMAT_STYLE.TWO_DECIMALS)!!

    /**
     * Set by loadActiveServices; while null, isServiceCodeRequiredForRetrieval uses id 0 and
     * returns true.
     */
    var service:Service? = null

    /**
     * Subclasses must override this; onDelete's success path calls it, so the base version throws
     * there.
     */
    open fun getImplementor(): BillListInterface<RecyclerView.ViewHolder>
    =  throw RuntimeException("Implementor is missing - BaseBillAdapter requires an implementor to display data")

      open fun getPaymentBills(): List<ServiceBills>  = throw RuntimeException("Implementor must implement getPaymentBills fun")
      /**
       * Sent to getPayServicesListV2 when a service code is required, and with the
       * ACCOUNT_UNSUBSCRIBE message; empty by default.
       */
      open fun getServiceCode(): String = ""
      open fun getSectionHeader(): String = ""
      fun getPayServicesList(): List<ServiceBills>? {
          return payServicesList
      }

      open fun getAlertMessage(): String = ""
      open fun getBillError():String = ""
      open fun getBillErrorVisibility(position: Int):Boolean = false

    fun setPayServicesList(payServicesList: List<ServiceBills>?) {
        this.payServicesList = payServicesList
    }

    // Telecom services are retrieved without a service code
    private fun isServiceCodeRequiredForRetrieval(): Boolean{

        // The four listed ids return false, so loadActiveServices sends an empty service code;
        // every other id, including 0 for a null service, returns true.
        return when (service?.serviceID ?: 0){
            SERVICE_TYPE.SERVICE_ID_DU.value -> false
            SERVICE_TYPE.SERVICE_ID_DU_PREPAID.value -> false
            SERVICE_TYPE.SERVICE_ID_ETISALAT.value -> false
            SERVICE_TYPE.SERVICE_ID_ETISALAT_PREPAID.value -> false
            else -> true
        }
    }


    /**
     * The service is stored before the request because the code-required check reads it. Both
     * branches store the response body, build bills and publish them. In this class only the
     * failure callbacks call hideLoader.
     */
    open fun loadActiveServices(service: Service?) {
        this.service = service
        showLoader()

        // When sp's id matches SP_DUBAI_CUSTOMS, its accounts come from getAccounts. Every other
        // provider uses getPayServicesListV2.
        if (sp.getId() == ApplicationConstants.SP_DUBAI_CUSTOMS){
            paymentBusiness.getAccounts(sp.id,object : SDGResponseCallback<Any>{
                override fun onResponse(response: SDGResponse<Any>?) {
                    // The body is cast to a list of ServiceBills; createBills on the next line
                    // needs it to be non-null.
                    setPayServicesList(response?.body() as List<ServiceBills>?)

                    createBills(this@BaseBillViewModel.getPayServicesList()!!)


                    setServiceBills()
                }


                override fun onFailure(error: SDGResponseError) {
                    hideLoader()
                    logError(error)
                }
            })
        } else {
            // The second argument is getServiceCode() only when isServiceCodeRequiredForRetrieval
            // is true, otherwise an empty string.
            paymentBusiness.getPayServicesListV2(sp.id, if(
                isServiceCodeRequiredForRetrieval()
            ) getServiceCode() else "",object : SDGResponseCallback<Any>{
                override fun onResponse(response: SDGResponse<Any>?) {

                    setPayServicesList(response?.body() as List<ServiceBills>?)

                    createBills(this@BaseBillViewModel.getPayServicesList()!!)


                    setServiceBills()
                }


                override fun onFailure(error: SDGResponseError) {
                    hideLoader()
                    logError(error)
                }
            })

        }
    }

    /**
     * Assigns value directly, which LiveData allows only on the main thread.
     */
    protected open fun setServiceBills() {
        serviceBills.value = getPayServicesList()
    }

    /**
     * Voucher services are skipped and keep their existing bills; every other service gets a fresh
     * list built from its accounts. For example, a voucher service A and a service B with two
     * accounts leave A unchanged and give B two bills.
     */
    protected open fun createBills(payServicesList: List<ServiceBills>) {
        for (bills in payServicesList) {
            if (bills.isVoucherService){
                continue
            }else {
                val bills2Create: ArrayList<Bill> = ArrayList()
                createBills(bills, bills2Create, bills.accounts)
                bills.bills = bills2Create

            }
        }
    }

    /**
     * Makes one Bill per account, copying the service's limits, security and 3DS flags, localized
     * name and mapped identifier.
     */
    protected open fun createBills(
        serviceBills: ServiceBills,
        bills: ArrayList<Bill>,
        accounts: List<Account>
    ) {
        for (account in accounts) {
            val bill = Bill()
            bill.nickName = account.nickname
            bill.identifiers = account.identifiers.toHashMap()
            bill.account = account
            bill.serviceId = serviceBills.id
            bill.serviceCode = serviceBills.serviceCode
            bill.maxPayableAmount = serviceBills.maximumAmount.toDouble()
            bill.minPayableAmount = serviceBills.minimumAmount.toDouble()
            bill.isSecurePayment = serviceBills.isSecurePayment()
            bill.setIs3DSEnabled(serviceBills.is3DSEnabled)
            bill.isMOTOEnabled = serviceBills.isMOTOEnabled
            bill.setIsMultiAccount3DEnabled(serviceBills.isMultiAccount3DEnabled)

            // The balance string is parsed as a Float, so non-numeric text throws
            // NumberFormatException; amount and balance both start at that value.
            val balance: String = account.balance
            val parseFloat = balance.toFloat()
            bill.amount = parseFloat
            bill.balance = parseFloat

            bill.serviceName =
                (if (ApplicationScope.isLangArabic()) serviceBills.arName else serviceBills.enName)

            // Uses an empty identifier when the mapper returns null.
            bill.identifier = ServiceMapper.getIdentifier(
                serviceBills.serviceCode,
                account.identifiers.toHashMap()
            )?:""

            // The bill is added before its amount is adjusted; the list holds the same object, so
            // the changes below still show up in it.
            bills.add(bill)
            // Top-up and donation services take their amount from the account's topupAmount, are
            // flagged isTopup and skip the min/max checks. Only other services go through
            // handleValidation.
            if (serviceBills.isTopupService) {
                bill.note = getApplication<Application>().getString(R.string.txt_topup_amount,account.topupAmount.toString())
                bill.amount = account.topupAmount.toFloat()
                bill.isTopup = true
            } else if (serviceBills.isDonationService) {
                bill.note = getApplication<Application>().getString(R.string.txt_donation_amount,account.topupAmount.toString())
                bill.amount = account.topupAmount.toFloat()
                bill.isTopup = true
            } else {
               handleValidation(serviceBills, bill, parseFloat)
            }
        }
    }

    open fun getDecimalFormatter(): DecimalFormat {
        return sPriceDecimalFormat
    }


    /**
     * Checks run in order and the first match wins. With minimum 10 and maximum 500: a bill
     * service at 0 gets the zero note and amount 0; an amount of 5 gets the minimum note and
     * amount 0; 700 gets the maximum note and is capped at 500; 120 passes unchanged. If no branch
     * matches, the amount keeps its earlier value.
     */
    open fun handleValidation(serviceBills: ServiceBills?, bill: Bill, amount: Float) {
        val app = getApplication<Application>()
        if(serviceBills==null)
            return
        when {
            (serviceBills.isBillService && amount <= 0) -> {
                // The service code "DPFINE" picks the fine wording over the bill wording.
                if(serviceBills.serviceCode == "DPFINE") {
                    bill.note = app.getString(R.string.txt_zero_fine)
                }else {
                    bill.note = app.getString(R.string.txt_zero_bill)
                }
                bill.amount = amount
            }
            amount < serviceBills.minimumAmount!!.toFloat() -> {
                bill.note =
                    app.getString(R.string.txt_minimum_amount, serviceBills.minimumAmount.toString())
                // Below the minimum, the payable amount is set to zero rather than raised to the
                // minimum.
                bill.amount = 0F
            }
            amount > serviceBills.maximumAmount!!.toFloat() -> {
                bill.note =
                    app.getString(R.string.txt_maximum_amount, serviceBills.maximumAmount.toString())
                bill.amount = serviceBills.maximumAmount!!.toFloat()
            }
            amount >= serviceBills.minimumAmount!!.toFloat() &&
                    amount <= serviceBills.maximumAmount!!.toFloat() -> {
                bill.amount = amount
            }
        }
    }

    open fun showLoader() {
        isLoading?.value = true
    }

    open fun hideLoader() {
        isLoading?.value = false
    }

    /**
     * Turns the error and its code into an SdgResponseModel for observers of errorObservable.
     */
    open fun logError(error: SDGResponseError) {
        val errorModel: SdgResponseModel<Boolean> =
            SdgResponseModelHandler().handleException(error.code(), null, error)
        errorObservable?.value = errorModel
    }

    /**
     * Pending requests are cancelled and isLoading is dropped, so later loader calls do nothing.
     */
    public override fun onCleared() {
        paymentBusiness.cancelAllRequest()
        isLoading = null
        super.onCleared()
    }

    /**
     * Runs the same steps as a successful load, without a network call; items are changed in
     * place.
     */
    fun setPreloadedBills(items: List<ServiceBills>){
        setPayServicesList(items)
        createBills(items)
        setServiceBills()
    }


    /**
     * item must be a Bill, or the cast throws ClassCastException. The account is unsubscribed by
     * service code and nickname.
     */
    override fun onDelete(item: IBillInfo,position:Int) {

        val subscriptionServiceClient =
            ServiceClientFactory
                .getInstance()
                .getSubscriptionServiceClient(sp.serviceId.toString())

        showLoader()

        subscriptionServiceClient.unSubscribe(
            (item as Bill).serviceCode,
            item.nickName,
            object : SDGResponseCallback<Boolean> {
                override fun onResponse(response: SDGResponse<Boolean>) {
                    hideLoader()
                    billController?.sendMessageToActivity(
                        FragmentMessages.ACCOUNT_UNSUBSCRIBE,
                        getServiceCode()
                    )

                    // The rest runs only when the controller has an activity context. The row is
                    // removed from the adapter and from getAllBills at the same position, so both
                    // must use the same order. With the base getAllBills returning null,
                    // serviceBills is cleared.
                    billController?.activityContext?.let {act ->
                    billController?.onShowSnackbar(R.drawable.ic_tick_circle_filled,act.getString(R.string.account_removed))
                    getImplementor()?.onItemRemove(position)
                     this@BaseBillViewModel.getAllBills()?.removeAt(position)
                        if (this@BaseBillViewModel.getAllBills().isNullOrEmpty()){
                             serviceBills.value = null
                        }
                     event(sp.code,"success","remove")
                     updateBillsSelection()
                    }

                }

                override fun onFailure(error: SDGResponseError) {
                    hideLoader()
                    // The exception's own handler reports the failure with the activity context,
                    // which may be null; a "fail" event is then logged.
                    error.baseException.handler.handleException(billController?.activityContext)
                    event(sp.code,"fail","remove")
                }
            }

        )
    }
        /**
         * Hooks with empty defaults for subclasses to override.
         */
        open suspend fun selectAllBills(select:Boolean){}

        open fun setItems(items: List<ServiceBills>){}
        open fun updateBillsSelection(){}
        /**
         * The base returns null, which onDelete treats as an empty list.
         */
        open fun getAllBills(): ArrayList<Bill>? = null

        open fun getPaymentInfo(): String = ""





    fun allowPartialPayment(allow: Boolean) {
            isPartialPaymentAllowed = allow
    }

    open fun onMenuButtonClick(){}

    open fun getAuxIcon():Int  = R.drawable.ic_more_round

    open fun getEmptyListInfo(): NoDataModel? = null

    /**
     * Top-up bills show topupAmount, raw when withCurrency is false and otherwise formatted into
     * the bill_balance string, or empty without a context. Other bills show their identifier.
     */
    open fun getBillDescription(bill: Bill,withCurrency:Boolean = true):String{
        return if (bill.isTopup) {
            if(!withCurrency)
                return "${bill.account.topupAmount}"

            return  billController?.activityContext?.getString(R.string.bill_balance, getDecimalFormatter().format(bill.account.topupAmount))?:""
        }else bill.identifier

    }

    /**
     * Logs a "subscription" analytics event; onDelete passes sp.code, "success" or "fail", and
     * "remove".
     */
    fun event(name: String,status: String,action: String) {
        val bundle = Bundle()
        bundle.putString("name", name)
        bundle.putString("status",status)
        bundle.putString("action",action)
        AppEvent.logEvent(
            getApplication<Application>() as Context,
            "subscription",
            bundle
        )
    }

    companion object{

       /**
        * Unchecked cast to Class<T>; an unknown id throws NullPointerException. The id mapping
        * matches the factory's, so keep the two in step.
        */
       fun <T : ViewModel> getViewModel(serviceId:Int):Class<T> =
           when(serviceId) {
               SERVICE_TYPE.SERVICE_ID_DP_FINES.value -> DPFineViewModel::class.java
               SERVICE_TYPE.SERVICE_ID_DEWA.value,
               SERVICE_TYPE.SERVICE_ID_FEWA_SERVICES.value,
               SERVICE_TYPE.SERVICE_ID_DU_PREPAID.value,
               SERVICE_TYPE.SERVICE_ID_DU.value,
               SERVICE_TYPE.SERVICE_ID_EMPOWER.value,
               SERVICE_TYPE.SERVICE_ID_ENOC_VIP_TOPUP.value,
               SERVICE_TYPE.SERVICE_ID_ETISALAT.value,
               SERVICE_TYPE.SERVICE_ID_ETISALAT_PREPAID.value,
               SERVICE_TYPE.SERVICE_ID_NOL.value,
               SERVICE_TYPE.SERVICE_ID_SALIK.value,
               SERVICE_TYPE.SERVICE_ID_DUBAI_CUSTOM.value -> PayBillsViewModel::class.java
               SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS.value -> PayAllSectionsBillsViewModel::class.java
               else -> throw NullPointerException("No BaseBillViewModel found in BaseBillsFragment")
           } as Class<T>

        /**
         * Ignores modelClass and chooses the subclass from sp.serviceId alone, casting the result
         * to T.
         */
        class BaseBillViewModelFactory(val sp:ServiceProvider,val app: Application,private val billController: BillOptionsController) : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return when(sp.serviceId){
                    SERVICE_TYPE.SERVICE_ID_DP_FINES.value -> DPFineViewModel(
                        app,sp,
                        billController
                    )
                    SERVICE_TYPE.SERVICE_ID_DEWA.value,
                    SERVICE_TYPE.SERVICE_ID_DU_PREPAID.value,
                    SERVICE_TYPE.SERVICE_ID_FEWA_SERVICES.value,
                    SERVICE_TYPE.SERVICE_ID_DU.value,
                    SERVICE_TYPE.SERVICE_ID_EMPOWER.value,
                    SERVICE_TYPE.SERVICE_ID_ENOC_VIP_TOPUP.value,
                    SERVICE_TYPE.SERVICE_ID_NOL.value,
                    SERVICE_TYPE.SERVICE_ID_SALIK.value,
                    SERVICE_TYPE.SERVICE_ID_ETISALAT.value,
                    SERVICE_TYPE.SERVICE_ID_ETISALAT_PREPAID.value,
                    SERVICE_TYPE.SERVICE_ID_DUBAI_CUSTOM.value -> PayBillsViewModel(
                        app,sp,
                        billController
                    )
                    SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS.value -> PayAllSectionsBillsViewModel(
                        app,sp,
                        billController
                    )
                     else -> throw NullPointerException("Factory couldn't find ViewModel for given serviceId: ${sp.serviceId}")
                } as T
            }
        }
    }

}
