/*
 * Serves the personal-details screen through six LiveData streams, one per kind of request.
 * Customer reads, lookups, profile saves and the UAE PASS link go through the subscription client
 * or logic layer, and the cached customer in ApplicationScope is kept in step with them. Email,
 * mobile and deactivation changes all go through requestOtp, which validates the customer status
 * and fills one Bundle for the OTP screen. A successful UAE PASS link reloads the customer, so
 * customerMutable updates after syncProfileMutable.
 */
package ae.gov.telvetro.mdubai.myaccount.updateprofile.viewmodel

import ae.gov.telvetro.mdubai.mpay.business.SubscriptionsLogicLayer
import ae.gov.telvetro.mdubai.user.SessionManager
import ae.gov.telvetro.mdubai.user.UserUAEPass
import ae.gov.telvetro.mpay.ApplicationScope
import ae.gov.telvetro.mpay.model.otp.ValidateCustomerRequestModel
import ae.gov.telvetro.mpay.model.registration.Customer
import ae.gov.telvetro.mpay.model.registration.CustomerStatus
import ae.gov.telvetro.mpay.model.registration.OTPProcessType
import ae.gov.telvetro.mpay.model.registration.OTPType
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.mpay.service.ServiceClientFactory
import ae.gov.telvetro.mpay.utils.DeviceUtils
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.utils.model.SdgResponseModel
import ae.gov.telvetro.utils.model.SdgResponseModelHandler
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdemex.mdubai.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The signed-in customer's personal details: loads the customer and the nationality and emirate
 * lookups, saves profile changes, and starts the OTP flows that change the email or mobile number
 * or deactivate the account (updateIntentMutable carries the extras for the OTP screen).
 */
class UpdatePersonalInfoViewModel(val context: Context) : ViewModel() {

    /**
     * Each stream carries a loading, success or error model. Loading is set with value, which
     * LiveData allows only on the main thread, so requests must start there. Results arrive later
     * through postValue from the network callbacks.
     */
    val customerMutable = MutableLiveData<SdgResponseModel<Customer?>>()
    val emiratesMutable = MutableLiveData<SdgResponseModel<List<LookupOption>>>()
    val nationalityMutable = MutableLiveData<SdgResponseModel<List<LookupOption>>>()
    val updateProfileMutable = MutableLiveData<SdgResponseModel<Boolean>>()
    /**
     * The email, mobile and deactivation flows all share this stream, and it keeps only the result
     * of the latest request.
     */
    val updateIntentMutable = MutableLiveData<SdgResponseModel<Bundle>>()
    val syncProfileMutable = MutableLiveData<SdgResponseModel<Boolean>>()

    private val handler = SdgResponseModelHandler()
    private val subscriptionClient = ServiceClientFactory.getInstance().getSubscriptionServiceClient("")
    private val registrationClient = ServiceClientFactory.getInstance().getRegistrationServiceClient("")
    private val subscriptionsLogicLayer = SubscriptionsLogicLayer("")

    /**
     * Reads the customer from the server; the cached customer is replaced with it.
     */
    fun loadCustomer() {
        customerMutable.value = SdgResponseModel.loading(null)
        subscriptionsLogicLayer.loadCustomerInfo(object : SDGResponseCallback<Customer> {
            override fun onResponse(response: SDGResponse<Customer>) {
                val customer = response.body()
                // The cached customer is set to the response body even when that body is null.
                ApplicationScope.getCacheManager().customer = customer
                customerMutable.postValue(handler.handleSuccess(customer))
            }

            override fun onFailure(error: SDGResponseError) {
                customerMutable.postValue(handler.handleException(error.code(), error.errorMessage, error))
            }
        })
    }

    fun loadNationalityOptions() = loadLookup(NATIONALITY_LOOKUP, nationalityMutable)

    fun loadEmirateOptions() = loadLookup(EMIRATES_LOOKUP, emiratesMutable)

    private fun loadLookup(name: String, target: MutableLiveData<SdgResponseModel<List<LookupOption>>>) {
        subscriptionClient.getLookupOptions(name, object : SDGResponseCallback<List<LookupOption>> {
            override fun onResponse(response: SDGResponse<List<LookupOption>>) {
                // A null body becomes an empty list, so observers get a success with no options
                // rather than null data.
                target.postValue(handler.handleSuccess(response.body() ?: emptyList()))
            }

            override fun onFailure(error: SDGResponseError) {
                target.postValue(handler.handleException(error.code(), error.errorMessage, error))
            }
        })
    }

    /**
     * Saves the profile fields of the given customer (name, nationality, Emirates ID, emirate,
     * birth date). On success the cached customer takes the new values.
     */
    fun updateUserInfo(customer: Customer) {
        // Keys keep insertion order. The four fields are always sent, with an empty string when a
        // value is null. birthDate is added only when it is set.
        val request: MutableMap<String, Any> = LinkedHashMap()
        request["fullName"] = customer.fullName ?: ""
        request["nationalityId"] = customer.nationalityId ?: ""
        request["nationalId"] = customer.nationalId ?: ""
        request["cityId"] = customer.cityId ?: ""
        // Locale.ENGLISH fixes the digits, so a birth date of 5 March 1990 is sent as 1990-03-05
        // whatever the device language is.
        customer.birthDate?.let { request["birthDate"] = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(it) }
        updateProfileMutable.value = SdgResponseModel.loading(null)
        subscriptionClient.changePersonalData(request, object : SDGResponseCallback<Boolean> {
            override fun onResponse(response: SDGResponse<Boolean>) {
                // Only an explicit true counts as saved. A null or false body posts success(false)
                // and leaves the cache unchanged.
                val updated = response.body() == true
                if (updated) {
                    // The fields are copied from the argument instead of reloading the customer,
                    // so the cache matches what was sent. If no customer is cached, nothing is
                    // copied.
                    ApplicationScope.getCacheManager().getCustomer()?.let {
                        it.fullName = customer.fullName
                        it.nationalityId = customer.nationalityId
                        it.nationalId = customer.nationalId
                        it.cityId = customer.cityId
                        it.birthDate = customer.birthDate
                    }
                }
                updateProfileMutable.postValue(handler.handleSuccess(updated))
            }

            override fun onFailure(error: SDGResponseError) {
                updateProfileMutable.postValue(handler.handleException(error.code(), error.errorMessage, error))
            }
        })
    }

    /** Sends an OTP to the new email; the OTP screen then confirms the change. */
    fun updateUserEmail(newEmail: String, email: String, mobile: String) {
        // The new email is trimmed the same way for the request and for the extras. The current
        // email is used only to build the device signature.
        requestOtp(OTPProcessType.CHANGE_CUSTOMER_EMAIL, OTPType.EMAIL, newEmail.trim(), email) {
            it.putBoolean("updateEmail", true)
            it.putString("email", newEmail.trim())
            it.putString("title", context.getString(R.string.otp_email))
            it.putString("sub_title", context.getString(R.string.otp_msg, "<b>${newEmail.trim()}</b>"))
        }
    }

    /** Sends an OTP to the new mobile number; the OTP screen then confirms the change. */
    fun updateUserMobile(newMobile: String, email: String, mobile: String) {
        requestOtp(OTPProcessType.CHANGE_CUSTOMER_MOBILE, OTPType.PHONE, newMobile.trim(), email) {
            it.putBoolean("updateMobile", true)
            // The caller passes the number without a plus sign. The extras add it here, while the
            // request and changedDataValue carry the number without it.
            it.putString("mobileNumber", "+${newMobile.trim()}")
            it.putString("title", context.getString(R.string.verification))
            it.putString("sub_title", context.getString(R.string.otp_msg, "<b>+${newMobile.trim()}</b>"))
        }
    }

    /**
     * Sends the deactivation OTP to the customer's mobile (PHONE) or email (EMAIL).
     */
    fun deactivateUser(mobile: String, email: String, otpType: OTPType) {
        // No new value is sent, so changedDataValue is left out. The subtitle shows the current
        // email or the current mobile number with a plus sign, depending on otpType.
        requestOtp(OTPProcessType.DEACTIVATE_PROFILE, otpType, null, email) {
            it.putBoolean("deactivateProfile", true)
            val target = if (otpType == OTPType.EMAIL) email else "+$mobile"
            it.putString("title", context.getString(if (otpType == OTPType.EMAIL) R.string.otp_email else R.string.verification))
            it.putString("sub_title", context.getString(R.string.otp_msg, "<b>$target</b>"))
        }
    }

    private fun requestOtp(processType: OTPProcessType, otpType: OTPType, newValue: String?, email: String,
                           extras: (Bundle) -> Unit) {
        // Whichever flow started, its observers see loading until the status call returns.
        updateIntentMutable.value = SdgResponseModel.loading(null)
        registrationClient.validateCustomerStatus(
            ValidateCustomerRequestModel(processType.value, otpType.value, newValue),
            object : SDGResponseCallback<CustomerStatus> {
                override fun onResponse(response: SDGResponse<CustomerStatus>) {
                    val status = response.body()
                    val bundle = Bundle()
                    bundle.putParcelable("customerStatus", status)
                    // The OTP type returned by the server takes priority. The requested type is
                    // used only when the status or its type is null.
                    bundle.putSerializable("otpType", status?.otpTypeId ?: otpType)
                    // The request code of the OTP screen; the screen itself reads the process from
                    // the status.
                    bundle.putSerializable("otpProcessType", processType)
                    newValue?.let { bundle.putString("changedDataValue", it) }
                    // The signature is built from the current email, lowercased and trimmed, so "
                    // User@X " and "user@x" give the same input. The English locale avoids
                    // locale-specific casing, such as the Turkish dotless i.
                    bundle.putString("deviceSignature",
                        DeviceUtils.getEncryptedDeviceInfo(context, email.lowercase(Locale.ENGLISH).trim()))
                    // This is the resend interval in minutes, read from a response header. A
                    // missing or non-numeric header falls back to 0.5, which is 30 seconds.
                    bundle.putDouble("otpTimerMins", response.getHeaderValueForKey("resendOTPIntervalMin")?.toDoubleOrNull() ?: 0.5)
                    // The caller's extras run last, so any key they set overrides the same key set
                    // above.
                    extras(bundle)
                    updateIntentMutable.postValue(handler.handleSuccess(bundle))
                }

                override fun onFailure(error: SDGResponseError) {
                    updateIntentMutable.postValue(handler.handleException(error.code(), error.errorMessage, error))
                }
            })
    }

    /**
     * Links the Emirates ID of a UAE PASS sign-in to the customer, so the profile takes the
     * identity UAE PASS vouches for; the customer is then read again.
     */
    fun syncBrinoRioUaePassInfo(showLoader: Boolean) {
        // Only a UAE PASS session has an idn. For any other user, or an empty idn, nothing is sent
        // and no stream changes.
        val idn = (SessionManager.getInstance().user as? UserUAEPass)?.idn
        if (idn.isNullOrEmpty()) return
        // Without showLoader the stream gets no loading state, so a background sync posts only its
        // result.
        if (showLoader) syncProfileMutable.value = SdgResponseModel.loading(null)
        subscriptionClient.linkEmiratesIdToAccount(idn, object : SDGResponseCallback<Boolean> {
            override fun onResponse(response: SDGResponse<Boolean>) {
                val synced = response.body() == true
                syncProfileMutable.postValue(handler.handleSuccess(synced))
                // After a successful link, loadCustomer moves customerMutable through loading and
                // then to the reloaded customer.
                if (synced) loadCustomer()
            }

            override fun onFailure(error: SDGResponseError) {
                syncProfileMutable.postValue(handler.handleException(error.code(), error.errorMessage, error))
            }
        })
    }

    /** Whether the customer's Emirates ID is the one of the UAE PASS sign-in. */
    fun isBrinoRioSyncedWithUaePass(): Boolean {
        val idn = (SessionManager.getInstance().user as? UserUAEPass)?.idn
        // This uses the data of the last customer model and falls back to the cached customer when
        // that data is null.
        val customer = customerMutable.value?.data ?: ApplicationScope.getCacheManager().getCustomer()
        // The result is false whenever there is no UAE PASS idn, even if the customer has no
        // national ID either.
        return !idn.isNullOrEmpty() && idn == customer?.nationalId
    }

    fun clear() {
        // onCleared is protected in ViewModel, so this method lets the owner call it directly.
        onCleared()
    }

    companion object {
        /**
         * These are the lookup names that loadLookup passes to getLookupOptions.
         */
        const val NATIONALITY_LOOKUP = "Lookup_Nationality"
        const val EMIRATES_LOOKUP = "Lookup_Emirates"
    }
}
