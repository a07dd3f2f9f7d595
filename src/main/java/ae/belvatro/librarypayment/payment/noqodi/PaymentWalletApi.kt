package ae.belvatro.librarypayment.payment.noqodi

import ae.gov.telvetro.mpay.model.paymentoptions.AddPaymentAccountResponse
import ae.gov.telvetro.mpay.model.paymentoptions.PaymentOptions
import ae.gov.telvetro.mpay.model.paymentoptions.PaymentOptionsItem
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse
import ae.belvatro.librarypayment.payment.secure3d.model.CardRegisterTokenResponce

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The wallet service's calls (below EnvironmentMapper.BASE_PAYMENT_URL): the customer's payment
 * options and saved accounts, adding and removing accounts, and the OTPs that confirm them and
 * wallet transactions.
 */
@JvmSuppressWildcards
interface PaymentWalletApi {

    @POST("payment-options/customer")
    fun fetchWalletOptions(
        @Header("Authorization") authorization: String,
        @Header("access_token") accessToken: String,
        @Body params: HashMap<String, Any>
    ): Call<List<PaymentOptions>>

    @POST("payment-options")
    fun fetchPaymentOptions(
        @Header("Authorization") authorization: String,
        @Header("access_token") accessToken: String,
        @Body params: HashMap<String, Any>
    ): Call<List<PaymentOptionsItem>>

    @POST("payment-account")
    fun addPaymentAccount(
        @Header("Authorization") authorization: String,
        @Header("access_token") accessToken: String,
        @Body body: Map<String, Any>
    ): Call<AddPaymentAccountResponse>

    @POST("payment-options/customer/add")
    fun addCustomerPaymentOpt(
        @Header("Authorization") authorization: String,
        @Header("access_token") accessToken: String,
        @Body body: HashMap<String, String>
    ): Call<String>

    @POST("payment-account/delete")
    fun deleteAccount(
        @Header("Authorization") authorization: String,
        @Header("access_token") accessToken: String,
        @Body body: HashMap<String, String>
    ): Call<Boolean>

    @POST("payment-account/default")
    fun setDefaultAccount(
        @Header("Authorization") authorization: String,
        @Header("access_token") accessToken: String,
        @Body body: HashMap<String, String>
    ): Call<Boolean>

    @POST("payment-account/verify-otp")
    fun verifyOTP(
        @Header("Authorization") authorization: String,
        @Header("access_token") accessToken: String,
        @Body body: HashMap<String, Any>
    ): Call<AddPaymentAccountResponse>

    @POST("payment-account/resend-otp")
    fun resendOTP(
        @Header("Authorization") authorization: String,
        @Header("access_token") accessToken: String,
        @Body body: HashMap<String, Any>
    ): Call<AddPaymentAccountResponse>

    /**
     * Verifies (or resends) the OTP of a wallet transaction; url is the full address of the one
     * or the other.
     */
    @POST
    fun verifyResendWalletOTP(
        @Header("Authorization") authorization: String,
        @Header("access_token") accessToken: String,
        @Body body: TransactionInputModel,
        @Url url: String
    ): Call<TransactionResponse>

    /**
     * Asks the mPay card registration service (url) for the token that opens the add-card page;
     * the page's caller and platform, and the customer's tokens, travel as headers.
     */
    @POST
    fun registerMPay(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Header("access_token") accessToken: String,
        @Header("source") source: String,
        @Header("platform") platform: String,
        @Header("brinorioIdToken") idToken: String,
        @Header("networkToken") networkToken: String,
        @Body body: HashMap<String, Any>
    ): Call<CardRegisterTokenResponce>
}
