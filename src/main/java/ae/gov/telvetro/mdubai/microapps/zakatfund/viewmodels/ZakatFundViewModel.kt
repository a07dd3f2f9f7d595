/*
 * Runs a zakat donation screen: it builds calculation requests from the cached customer, sends
 * them through the repository, and publishes loading state, results and errors through LiveData.
 * As the user types, calculateAmount normalises the amount into oldAmount and enables payment only
 * at or above the minimum. preparePaymentRequest then puts oldAmount into the service bills that
 * loadZakatServices fetches at construction. If those bills have not arrived, it starts another
 * load and returns null, so callers must try again later.
 */
package ae.gov.telvetro.mdubai.microapps.zakatfund.viewmodels

import ae.gov.telvetro.mdubai.MDubaiApplication
import ae.gov.telvetro.mdubai.microapps.donations.BaseDonationsViewModel
import ae.gov.telvetro.mdubai.microapps.zakatfund.models.ZakatCalResponse
import ae.gov.telvetro.mdubai.microapps.zakatfund.models.ZakatFundRequest
import ae.gov.telvetro.mdubai.microapps.zakatfund.repositories.ZakatFundRepository
import ae.gov.telvetro.mdubai.mpay.business.PaymentsBusiness
import ae.gov.telvetro.mpay.model.CacheManager
import ae.gov.telvetro.mpay.model.payment.Account
import ae.gov.telvetro.mpay.model.payment.ServiceBills
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.DecimalFormatFactory
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.SdgResponseModelHandler
import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest

import androidx.lifecycle.MutableLiveData

import com.ixdemex.mdubai.R

import java.text.DecimalFormat

class ZakatFundViewModel(
    serviceId: String = "",
    paymentBusiness: PaymentsBusiness
) : BaseDonationsViewModel(paymentBusiness) {
    private val repository: ZakatFundRepository = ZakatFundRepository(serviceId)
    /**
     * Formats with no decimals, so fractions are rounded away; later code strips commas from its
     * output before parsing it.
     */
    private val formatter: DecimalFormat =
        DecimalFormatFactory.getPriceDecimalFormat(DecimalFormatFactory.DECIMAL_FORMAT_STYLE.NO_DECIMALS)!!
    var isLoading = MutableLiveData<Boolean>()
    var exception = MutableLiveData<SdgResponseModel<Boolean>>()
    var enablePayment = MutableLiveData<Boolean>()
    var editAmount = MutableLiveData<String>()
    var buttonTitle = ""
    /**
     * Holds the last formatted amount; it is used both to skip repeated input and as the payment
     * total.
     */
    var oldAmount = ""
    /**
     * Holds the formatted amount of the most recent calculation request.
     */
    var previousCalValue = ""
    private val zakatEntityId = "ZFND"
    /**
     * The threshold is inclusive: 10 enables payment, 9 does not.
     */
    val minAmoutForZakat = 10
    /**
     * Stays null until a service load succeeds with a ZAKATMONEY bill.
     */
    private var zakatServiceBills: ServiceBills? = null

    var zakatCalculation = MutableLiveData<ZakatCalResponse>()

    /**
     * Loading at construction means isLoading turns true as soon as the view model exists.
     */
    init {
        loadZakatServices()
    }

    fun calculateZakat(body: ZakatFundRequest) {
        // Cancelling earlier requests stops a stale response from overwriting a newer result.
        repository.cancelAllRequest()

        // The amount must already be set; a null amount throws here before any request is sent.
        val amount = body.amount!!
        previousCalValue = formatAmount(amount)
        isLoading.value = true
        repository.calculateZakat(body, object : SDGResponseCallback<ZakatCalResponse> {
            override fun onResponse(response: SDGResponse<ZakatCalResponse>) {
                isLoading.value = false
                zakatCalculation.value = response.body()
            }

            override fun onFailure(error: SDGResponseError) {
                isLoading.value = false
                exception.value =
                    SdgResponseModelHandler().handleException(error.code(), null, error)
            }

        })
    }

    fun getZakatRequestBody(): ZakatFundRequest {
        // Each field falls back to an empty string when no customer is cached.
        val nationalId = CacheManager.getCustomer()?.nationalId ?: ""
        val emailAddress = CacheManager.getCustomer()?.emailAddress ?: ""
        val fullName = CacheManager.getCustomer()?.fullName ?: ""
        val mobileNumber = CacheManager.getCustomer()?.mobileNumber ?: ""
        // Arabic maps to "1" and every other locale to "2"; the amount is left unset, so callers
        // must fill it before calculateZakat.
        val language = if (LocalizationUtility.isArabic()) "1" else "2"
        return ZakatFundRequest(
            emailAddress = emailAddress,
            idNumber = nationalId,
            language = language,
            mobileNumber = mobileNumber,
            fullName = fullName
        )
    }

    fun formatAmount(amount: String): String {
        var formattedAmount = amount.replace(",", "")

        if (formattedAmount.contains("-")) {
            formattedAmount = formattedAmount.replace("-", "").replace(" ", "")
        }

        if (formattedAmount.isNotEmpty()) {
            formattedAmount = formatter.format(formattedAmount.toDouble())
        }

        return formattedAmount
    }

    fun calculateAmount(amount: String) {
        // The check compares raw input against the last formatted value, so it only skips input
        // that is already in formatted form.
        if (oldAmount == amount) {
            return
        }

        var formattedAmount = amount.replace(",", "")
        if (formattedAmount.contains("-")) {
            formattedAmount = formattedAmount.replace("-", "").replace(" ", "")
            // The field gets back the raw text without the minus sign, not the formatted form.
            editAmount.value = formattedAmount
        }
        if (formattedAmount.isNotEmpty()) {
            formattedAmount = formatter.format(formattedAmount.toDouble())
        }
        val context = MDubaiApplication.getAppContext()
        buttonTitle = context.getString(R.string.pay)
        // The check uses the rounded, formatted value: "50" gives the pay title with 50 and
        // enables payment, while "5" keeps the plain title and disables it.
        if (formattedAmount.isNotEmpty() && formattedAmount.replace(",", "")
                .toDouble() >= minAmoutForZakat
        ) {
            buttonTitle = context.getString(R.string.pay_aed, formattedAmount)
        }
        enablePayment.value =
            formattedAmount.isNotEmpty() && formattedAmount.replace(",", "")
                .toDouble() >= minAmoutForZakat
        // An empty input is stored as an empty string.
        oldAmount = formattedAmount
    }

    fun getCalendarId(checked: Boolean): String {
        // A checked box selects Hijri ("1"); an unchecked one selects Gregorian ("2").
        return if (checked)
            ZAKAT_YEAR.HIJRI.id
        else
            ZAKAT_YEAR.GREGORIAN.id
    }

    fun getTotalAmount_2(): Double {
        // Throws NumberFormatException while oldAmount is empty, for example before any input.
        return oldAmount.replace(",", "").toDouble()
    }

    fun preparePaymentRequest(): EPayPaymentRequest? {
        if (zakatServiceBills != null) {
            val account = Account()
            account.balance = getTotalAmount_2().toString()
            account.nickname = "ZAKATMONEY"
            // Clearing first keeps exactly one account on the reused bills object, so repeated
            // calls never add up.
            zakatServiceBills!!.accounts.clear()
            zakatServiceBills!!.addAccount(account)
            val bills = arrayListOf<ServiceBills>(zakatServiceBills!!)
            val ePayPaymentRequest = EPayPaymentRequest()
            ePayPaymentRequest.bills = bills
            return ePayPaymentRequest
        } else {
            // No bills yet, so this starts a reload and returns null.
            loadZakatServices()
            return null
        }
    }

    fun loadZakatServices() {
        isLoading.value = true
        // The request goes through the base class with the ZFND entity id; the ZAKATMONEY bill is
        // then picked from the result.
        getActivityServices(zakatEntityId, object : SDGResponseCallback<List<ServiceBills>> {
            override fun onResponse(response: SDGResponse<List<ServiceBills>>) {
                isLoading.value = false
                val bills = response.body()
                zakatServiceBills = getService("ZAKATMONEY", bills)
            }

            // A failure leaves any earlier zakatServiceBills in place.
            override fun onFailure(error: SDGResponseError) {
                isLoading.value = false
                exception.value =
                    SdgResponseModelHandler().handleException(error.code(), null, error)
            }

        })
    }
}
