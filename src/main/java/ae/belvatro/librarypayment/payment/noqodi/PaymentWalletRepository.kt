/*
 * Wraps a wallet and payment-account HTTP API around one ServiceHttpClient created for the given
 * base URL. The constructor installs a response filter on that client and then builds the
 * PaymentWalletApi requester. Each request method builds a small body map or forwards the caller's
 * model, adds the authorization and network tokens from the base layer, and passes the call with
 * the caller's callback to enqueue. The filter rewrites only the wallet OTP verify and resend
 * responses, and it spots them by the same two URL fields that those requests are sent to. dispose
 * cancels the calls pending on the shared client.
 */
package ae.belvatro.librarypayment.payment.noqodi

import ae.gov.telvetro.mpay.model.paymentoptions.AddPaymentAccountResponse
import ae.gov.telvetro.mpay.model.paymentoptions.PaymentOptions
import ae.gov.telvetro.mpay.model.paymentoptions.PaymentOptionsItem
import ae.gov.telvetro.mpay.service.MpayBaseLogicLayer
import ae.gov.telvetro.mpay.service.ServiceHttpClient
import ae.gov.telvetro.mpay.utils.EnvironmentMapper
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse
import ae.belvatro.librarypayment.payment.secure3d.model.CardRegisterTokenResponce
import ae.belvatro.librarypayment.utils.PaymentUrls

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.net.URI

class PaymentWalletRepository @JvmOverloads constructor(
    serviceId: String = "",
    baseUrl: String = EnvironmentMapper.BASE_PAYMENT_URL
)  :
    MpayBaseLogicLayer() {
    /**
     * These two URLs do two jobs. They are the request targets given to verifyResendWalletOTP, and
     * they are the exact strings the filter compares against. Editing one use without the other
     * silently turns off the properties rewrite. They are built from EnvironmentMapper.BASE_URL,
     * not from the constructor's baseUrl.
     */
    private val urlVerifyOtp =
        EnvironmentMapper.BASE_URL + "dsg/mwallet/5.0.0/verify-transaction-otp"
    private val urlResendOtp =
        EnvironmentMapper.BASE_URL + "dsg/mwallet/5.0.0/resend-transaction-otp"
    private var api: PaymentWalletApi


    init {
        // The inherited client must be set first, because the filter and the requester below both
        // dereference it with !!.
        client = ServiceHttpClient(baseUrl)
        (client as ServiceHttpClient).dataFormatter = "dd/MM/yyyy kk:mm:ss"
        // Wallet OTP responses carry "properties" as a name/value array; expose it as an object too
        client!!.httpFilter = { url: URI, rawJSON: String ->
            if ((url.toString() == urlVerifyOtp || url.toString() == urlResendOtp)) {
                // The filter reshapes the transaction's properties. For example,
                // {"transaction":{"properties":[{"name":"a","value":"1"},{"name":"b"}]}} becomes a
                // transaction whose propertiesArray holds the original array and whose properties
                // is {"a":"1","b":null}.
                val obj = JsonParser().parse(rawJSON).getAsJsonObject()
                val transaction = obj.get("transaction").asJsonObject

                val properties = transaction.get("properties").asJsonArray

                val propertiesByName = JsonObject()

                for (element in properties) {
                    val propObject = element.asJsonObject
                    val name = propObject.get("name")
                    val value = propObject.get("value")
                    if (value != null && !value.isJsonNull) {
                        // If a name occurs more than once, JsonObject.add replaces the earlier
                        // entry, so the last value wins in the object form. The array form keeps
                        // them all.
                        propertiesByName.add(name.asString, value.asJsonPrimitive)
                    } else {
                        // Gson stores a null added here as JsonNull. A missing or null value
                        // therefore still leaves its name present as a key.
                        propertiesByName.add(name.asString, null)
                    }
                }

                // The array is removed and then re-added under propertiesArray before the object
                // takes the original key. This keeps both shapes available to the response model.
                transaction.remove("properties")

                transaction.add("propertiesArray", properties)
                transaction.add("properties", propertiesByName)
                // The rewritten tree is serialized again and handed back to the client in place of
                // the raw body.
                obj.toString()
            } else {
                rawJSON
            }
        }
        api = client!!.createRequester(PaymentWalletApi::class.java) as PaymentWalletApi
    }

    /**
     * This is the full form that the shorter overloads below delegate to. Empty strings are sent
     * as empty values, not left out, and includeBalance is true unless given.
     */
    fun fetchWalletOptions(
        walletServiceCode: String = "",
        serviceCode: String = "",
        paymentOptionCode: String = "",
        includeBalance: Boolean = true,
        callback: SDGResponseCallback<List<PaymentOptions>>
    ) {

        // The values mix String and Boolean, which is why the map is typed Any.
        var params = hashMapOf<String, Any>()
        params["walletServiceCode"] = walletServiceCode
        params["serviceCode"] = serviceCode
        params["paymentOptionCode"] = paymentOptionCode
        params["includeBalance"] = includeBalance
        val call = api.fetchWalletOptions(
            getAuthorizationToken(),
            getNetworkToken(),
            params
        )

        enqueue(call, callback)
    }

    fun fetchWalletOptions(callback: SDGResponseCallback<List<PaymentOptions>>){
        this.fetchWalletOptions("", "", "", true, callback)
    }

    fun fetchWalletOptions(walletServiceCode: String, callback: SDGResponseCallback<List<PaymentOptions>>){
        this.fetchWalletOptions(walletServiceCode, "", "", true, callback)
    }

    fun fetchWalletOptions(
        walletServiceCode: String,
        serviceCode: String,
        callback: SDGResponseCallback<List<PaymentOptions>>
    ){
        this.fetchWalletOptions(walletServiceCode, serviceCode, "", true, callback)
    }

    fun fetchWalletOptions(
        walletServiceCode: String,
        serviceCode: String,
        paymentOptionCode: String,
        callback: SDGResponseCallback<List<PaymentOptions>>
    ){
        this.fetchWalletOptions(walletServiceCode, serviceCode, paymentOptionCode, true, callback)
    }

    fun fetchPaymentOptions(
        callback: SDGResponseCallback<List<PaymentOptionsItem>>
    ) {


        // No filters are sent; the body is an empty map.
        val call = api.fetchPaymentOptions(getAuthorizationToken(), getNetworkToken(), hashMapOf())

        enqueue(call, callback)

    }


    fun addPaymentAccount(
        body: Map<String, Any>,
        callback: SDGResponseCallback<AddPaymentAccountResponse>
    ) {
        val call = api.addPaymentAccount(getAuthorizationToken(), getNetworkToken(), body)
        enqueue(call, callback)
    }


    fun addCustomerPaymentOpt(
        callback: SDGResponseCallback<String>
    ) {
        val map: HashMap<String, String> = HashMap<String, String>()
        // The option code is fixed, so callers cannot choose another option through this method.
        map["code"] = "NOQODI"
        val call = api.addCustomerPaymentOpt(getAuthorizationToken(), getNetworkToken(), map)
        enqueue(call, callback)
    }

    fun deleteAccount(accountId: String, callback: SDGResponseCallback<Boolean>) {
        val map: HashMap<String, String> = HashMap<String, String>()
        map["paymentAccountId"] = accountId
        val call = api.deleteAccount(getAuthorizationToken(), getNetworkToken(), map)
        enqueue(call, callback)

    }

    fun setDefaultAccount(accountId: String, callback: SDGResponseCallback<Boolean>) {
        val map: HashMap<String, String> = HashMap<String, String>()
        map["paymentAccountId"] = accountId
        val call = api.setDefaultAccount(getAuthorizationToken(), getNetworkToken(), map)
        enqueue(call, callback)
    }

    /**
     * accountId is typed Any, so it is sent as whatever type the caller passed. Unlike resendOTP,
     * batchId is always included.
     */
    fun verifyOTP(
        callback: SDGResponseCallback<AddPaymentAccountResponse>,
        accountId: Any,
        batchId: String,
        otp: String,
        verificationMode: String = "account"
    ) {
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["paymentAccountId"] = accountId
        map["batchId"] = batchId
        map["verificationMode"] = verificationMode
        map["otpCode"] = otp

        val call = api.verifyOTP(getAuthorizationToken(), getNetworkToken(), map)
        enqueue(call, callback)
    }

    fun verifyWalletOTP(
        body: TransactionInputModel,
        callback: SDGResponseCallback<TransactionResponse>
    ) {

        // Verify and resend share one API method and differ only in the explicit URL. Both
        // responses pass through the filter set up in init.
        val call = api.verifyResendWalletOTP(
            getAuthorizationToken(),
            getNetworkToken(),
            body,
            urlVerifyOtp
        )
        enqueue(call, callback)
    }

    fun resendWalletOTP(
        body: TransactionInputModel,
        callback: SDGResponseCallback<TransactionResponse>
    ) {

        val call = api.verifyResendWalletOTP(
            getAuthorizationToken(),
            getNetworkToken(),
            body,
            urlResendOtp
        )
        enqueue(call, callback)
    }

    fun resendOTP(
        callback: SDGResponseCallback<AddPaymentAccountResponse>,
        accountId: Any,
        batchId: String?,
        verificationMode: String = "account"
    ) {
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["paymentAccountId"] = accountId
        map["verificationMode"] = verificationMode
        // batchId is added only when it is non-null and non-empty. For example, null or "" leaves
        // the key out, while "42" sends it. Inside the branch it cannot be null, so the fallback
        // to "" is never used.
        if (batchId?.isNotEmpty() ?: false) {
            map["batchId"] = batchId ?: ""
        }
        val call = api.resendOTP(getAuthorizationToken(), getNetworkToken(), map)
        enqueue(call, callback)
    }


    fun registerMPay(
        callback: SDGResponseCallback<CardRegisterTokenResponce>
    ) {
        // The base URL comes from PaymentUrls, not from the constructor. Each token is passed
        // twice, along with two fixed strings.
        val call = api.registerMPay(
            PaymentUrls.getBaseUrl(),
            getAuthorizationToken(),
            getNetworkToken(),
            "BrinoRio",
            "Android",
            getAuthorizationToken(),
            getNetworkToken(),
            hashMapOf()
        )
        enqueue(call, callback)
    }

    fun dispose() {
        // This cancels every pending call on the client that all of this instance's methods share.
        // If client is null, nothing is done.
        client?.cancelAll()
    }


}
