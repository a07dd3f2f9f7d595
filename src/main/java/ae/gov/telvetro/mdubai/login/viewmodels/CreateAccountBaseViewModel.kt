package ae.gov.telvetro.mdubai.login.viewmodels

import ae.gov.telvetro.mdubai.login.model.ConsumerData
import ae.gov.telvetro.mpay.model.otp.ValidateCustomerRequestModel
import ae.gov.telvetro.mpay.model.registration.CustomerStatus
import ae.gov.telvetro.mpay.model.registration.OTPProcessType
import ae.gov.telvetro.mpay.model.registration.OTPType
import ae.gov.telvetro.mpay.service.ServiceClientFactory
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.net.HttpURLConnection

/**
 * Shared by the pages of the registration wizard (CreateAccountBaseFragment): the data the pages
 * collect, the Next button's state, the move to the next page, progress, errors and the alert for
 * a value that another account already holds. The server calls use the device's guest IDS tokens
 * that the name page asked for.
 */
open class CreateAccountBaseViewModel(application: Application) : AndroidViewModel(application) {

    // Field names that showAlert carries
    val NATIONAL_ID_FIELD = "nationalId"
    val MOBILE_FIELD = "mobileNumber"
    val EMAIL_FIELD = "emailAddress"

    private var data: ConsumerData = ConsumerData

    val consumerData: ConsumerData
        get() = data

    val enableNext = MutableLiveData<Boolean>(false)

    private val mutableMoveNext = MutableLiveData<Boolean>(false)
    val moveNext: LiveData<Boolean>
        get() = mutableMoveNext

    val resultProgress = ViewData<Boolean>()
    val errorData = ViewData<SDGResponseError>()

    private val mutableShowAlert = MutableLiveData<String>()
    val showAlert: LiveData<String>
        get() = mutableShowAlert

    /** The page's bindings read enableNext under this name. */
    fun getEnableNext_2(): LiveData<Boolean> = enableNext

    fun setConsumerData(consumerData: ConsumerData) {
        data = consumerData
    }

    /**
     * A page comes back from the back stack with its view model: the move that left it must not
     * fire again.
     */
    fun updateNavFlagIfRequired() {
        if (mutableMoveNext.value == true) {
            mutableMoveNext.value = false
        }
    }

    protected fun moveToNextScreen() {
        mutableMoveNext.value = true
    }

    protected fun showProgress(show: Boolean) {
        resultProgress.post(show)
    }

    protected fun showError(error: SDGResponseError) {
        showProgress(false)
        errorData.post(error)
    }

    protected fun showDuplicateAlert(field: String) {
        showProgress(false)
        mutableShowAlert.value = field
    }

    /** "Bearer <id token>" of the device's guest tokens. */
    protected fun authorizationHeader(): String = "Bearer " + (consumerData.authorization?.idToken ?: "")

    protected fun accessToken(): String = consumerData.authorization?.accessToken ?: ""

    /**
     * Asks the server whether the value (an email, a mobile number or an Emirates ID) is free for a
     * new account: CUSTOMER_PROFILE_STATUS only checks it, CUSTOMER_NEW_REGISTRATION also sends
     * the registration OTP to it. A value already held (409) raises the alert for field.
     */
    protected fun checkNewCustomerValue(processType: OTPProcessType, otpType: OTPType?, value: String,
                                        field: String, onFree: (SDGResponse<CustomerStatus>) -> Unit) {
        val request = ValidateCustomerRequestModel(processType.value, otpType?.value, value)
        ServiceClientFactory.getInstance().getRegistrationServiceClient("")
            .validateCustomerStatusWithCustomHeaders(authorizationHeader(), accessToken(), request,
                object : SDGResponseCallback<CustomerStatus> {
                    override fun onResponse(response: SDGResponse<CustomerStatus>) {
                        onFree(response)
                    }

                    override fun onFailure(error: SDGResponseError) {
                        if (error.code() == HttpURLConnection.HTTP_CONFLICT) {
                            showDuplicateAlert(field)
                        } else {
                            showError(error)
                        }
                    }
                })
    }

    /**
     * A value for the page to show; the page observes liveData.
     */
    class ViewData<T> {
        private val data = MutableLiveData<T>()

        val liveData: LiveData<T>
            get() = data

        fun post(value: T) {
            data.value = value
        }
    }
}
