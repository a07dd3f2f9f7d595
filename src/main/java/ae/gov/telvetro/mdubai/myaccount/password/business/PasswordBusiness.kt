package ae.gov.telvetro.mdubai.myaccount.password.business

import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer
import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.model.AuthorizationModel
import ae.gov.telvetro.mdubai.myaccount.password.model.ChangePasswordRequestModel
import ae.gov.telvetro.mdubai.myaccount.password.model.ConfirmResetPasswordRequestModel
import ae.gov.telvetro.mdubai.myaccount.password.model.ResetPasswordRequestModel
import ae.gov.telvetro.mdubai.myaccount.password.model.ResetPasswordResponseModel
import ae.gov.telvetro.mdubai.myaccount.password.model.ResetPasswordValidateOtpRequestModel
import ae.gov.telvetro.mdubai.user.SessionManager
import ae.gov.telvetro.mpay.service.AppHttpClient
import ae.gov.telvetro.mpay.utils.EnvironmentMapper
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The forgotten password of an mPay account, for a user who is not signed in (with the device's
 * IDS token): a code is sent to the account's mobile or email, the code gives a process token, and
 * the process token sets the new password. A signed-in customer changes it with the current one.
 */
class PasswordBusiness(serviceId: String) : MDubaiLogicLayer() {

    internal interface PasswordApi {
        @POST("customer/password/forgot")
        fun resetPassword(@Header("Authorization") authorization: String, @Header("access_token") accessToken: String,
                          @Body request: ResetPasswordRequestModel): Call<ResetPasswordResponseModel>

        @POST("customer/password/forgot/otp/verify")
        fun verifyOtp(@Header("Authorization") authorization: String, @Header("access_token") accessToken: String,
                      @Body request: ResetPasswordValidateOtpRequestModel): Call<ResetPasswordResponseModel>

        @POST("customer/password/reset")
        fun confirmResetPassword(@Header("Authorization") authorization: String, @Header("access_token") accessToken: String,
                                 @Body request: ConfirmResetPasswordRequestModel): Call<Boolean>

        @POST("customer/password/change")
        fun changePassword(@Header("Authorization") authorization: String, @Body request: ChangePasswordRequestModel): Call<Boolean>
    }

    private val api: PasswordApi

    init {
        this.serviceId = serviceId
        client = AppHttpClient(EnvironmentMapper.BASE_URL + "dsg/mpaysubscription/5.0.0/", false)
        api = client.createRequester(PasswordApi::class.java)
    }

    /** Sends the reset code to the account's mobile number or email. */
    fun resetPassword(request: ResetPasswordRequestModel, callback: SDGResponseCallback<ResetPasswordResponseModel>) {
        withDeviceToken(callback) { auth, token -> enqueue(api.resetPassword(auth, token, request), callback) }
    }

    /** Checks the code; the answer carries the process token of the new password. */
    fun verifyOtp(request: ResetPasswordValidateOtpRequestModel, callback: SDGResponseCallback<ResetPasswordResponseModel>) {
        withDeviceToken(callback) { auth, token -> enqueue(api.verifyOtp(auth, token, request), callback) }
    }

    /** Sets the new password with the process token; true once it is set. */
    fun confirmResetPassword(request: ConfirmResetPasswordRequestModel, callback: SDGResponseCallback<Boolean>) {
        withDeviceToken(callback) { auth, token -> enqueue(api.confirmResetPassword(auth, token, request), callback) }
    }

    /** Changes the signed-in customer's password (with the session's token); true once it is set. */
    fun changePassword(request: ChangePasswordRequestModel, callback: SDGResponseCallback<Boolean>) {
        enqueue(api.changePassword("Bearer " + SessionManager.getInstance().jwtToken, request), callback)
    }

    private fun withDeviceToken(callback: SDGResponseCallback<*>, send: (String, String) -> Unit) {
        SessionManager.getInstance().getIDSAccessToken(object : SDGResponseCallback<AuthorizationModel> {
            override fun onResponse(response: SDGResponse<AuthorizationModel>) {
                send("Bearer " + response.body().idToken, response.body().accessToken ?: "")
            }

            override fun onFailure(error: SDGResponseError) {
                sendFailure(error, callback)
            }
        })
    }
}
