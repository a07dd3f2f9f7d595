package ae.gov.telvetro.mdubai.login.model

import ae.gov.telvetro.network.model.SDGResponseError

/**
 * What an OTP view model reports to the OTP screen: a call in progress, an answer (a resend's new
 * interval in milliseconds, for example) or an error.
 */
sealed class OTPResponse {
    class Loading(val isLoading: Boolean) : OTPResponse()
    class Response(val data: String?) : OTPResponse()
    class Exception(val error: SDGResponseError) : OTPResponse()
}
