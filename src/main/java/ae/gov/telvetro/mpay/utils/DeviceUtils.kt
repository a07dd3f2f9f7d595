package ae.gov.telvetro.mpay.utils

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer
import ae.gov.telvetro.mpay.model.login.LoginAuthenticationModel
import ae.gov.telvetro.mpay.model.otp.AuthenticateDeviceRequestModel
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.utils.Common

import android.content.Context
import android.util.Base64

import java.security.MessageDigest
import java.util.Locale

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The device's part of the mPay sign-in: the device signature that ties this device to a user,
 * and the first step of the device login.
 */
class DeviceUtils : MDubaiLogicLayer() {

    private interface DeviceApi {
        @POST("customer/authenticate")
        fun authenticate(@Body request: AuthenticateDeviceRequestModel): Call<LoginAuthenticationModel>
    }

    private val api: DeviceApi

    init {
        client = AppHttpClient(EnvironmentMapper.BASE_URL + "dsg/mpaysubscription/5.0.0/")
        api = client.createRequester(DeviceApi::class.java)
    }

    /**
     * Signs the user in on this device with the user's name and password and the device signature;
     * the answer's status code says whether it succeeded (then with an access token) or what is
     * missing.
     */
    fun authenticateDeviceForUser(context: Context, userName: String, password: String,
                                  callback: SDGResponseCallback<LoginAuthenticationModel>) {
        val request = AuthenticateDeviceRequestModel(
            getEncryptedDeviceInfo(context, userName.lowercase(Locale.ENGLISH).trim()), userName, password)
        enqueue(api.authenticate(request), callback)
    }

    companion object {

        /**
         * The device signature: the SHA-256 of the device id and the user name, in Base64; null
         * without a context or a user name.
         */
        fun getEncryptedDeviceInfo(context: Context?, userName: String?): String? {
            if (context == null || userName == null) return null
            val digest = MessageDigest.getInstance("SHA-256")
                .digest((Common.getDeviceID(context) + ":" + userName).toByteArray(Charsets.UTF_8))
            return Base64.encodeToString(digest, Base64.NO_WRAP)
        }
    }
}
