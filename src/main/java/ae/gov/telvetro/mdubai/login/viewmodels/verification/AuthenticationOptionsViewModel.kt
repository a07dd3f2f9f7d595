/*
 * Starts a mobile-number change that needs a one-time code. A phone number is checked against a
 * pattern and sent to the registration service with the session's bearer and network tokens. The
 * returned customer status is packed into a Bundle for the OTP verification screen. Every result,
 * success or error, reaches the UI only through updateIntentMutable, wrapped by
 * sdgResponseModelHandler and posted with postValue. Callers observe that LiveData, call
 * changeMobileNumber, then may call resetUpdateIntent to replace the held value.
 */
package ae.gov.telvetro.mdubai.login.viewmodels.verification

import ae.gov.telvetro.mdubai.myaccount.updateprofile.viewmodel.UpdateEmailMobileOTPViewModel
import ae.gov.telvetro.mdubai.user.SessionManager
import ae.gov.telvetro.mpay.model.CacheManager
import ae.gov.telvetro.mpay.model.otp.ValidateCustomerRequestModel
import ae.gov.telvetro.mpay.model.registration.CustomerStatus
import ae.gov.telvetro.mpay.model.registration.OTPProcessType
import ae.gov.telvetro.mpay.service.ServiceClientFactory
import ae.gov.telvetro.mpay.utils.DeviceUtils
import ae.gov.telvetro.network.exception.custom_exceptions.MGenericException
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

import java.util.Locale

class AuthenticationOptionsViewModel(val mContext: Context): ViewModel() {
    private var mutableUpdateIntent: MutableLiveData<SdgResponseModel<Bundle>>? = null
    var phoneNo = ""

    private val sdgResponseModelHandler = SdgResponseModelHandler()

    /**
     * The LiveData is created on first read and reused afterwards, so observers and every later
     * post share one instance.
     */
    val updateIntentMutable: MutableLiveData<SdgResponseModel<Bundle>>
        get() {
            if (mutableUpdateIntent == null)
                mutableUpdateIntent = MutableLiveData<SdgResponseModel<Bundle>>()
            return mutableUpdateIntent!!
        }

    /**
     * phoneNo is overwritten even when the check fails. find is not anchored, so any input
     * containing 5 followed by eight digits passes. For example, "0501234567" matches on
     * "501234567", and so does a longer string with extra digits around it.
     */
    fun validatePhone(phone: String): Boolean {
        phoneNo = phone
        return Regex("5[0-9]\\d{7}").find(phone) != null
    }

    /**
     * The phone is not checked here. It is sent unchanged as mChangedDataValue under the
     * UPDATE_CUSTOMER_MOBILE_2FA process type.
     */
    fun changeMobileNumber(phone:String){
        val otpRequest = ValidateCustomerRequestModel(
            OTPProcessType.UPDATE_CUSTOMER_MOBILE_2FA.value,
            mChangedDataValue = phone
        )
        ServiceClientFactory.getInstance().getRegistrationServiceClient("")
            .validateCustomerStatusWithCustomHeaders("Bearer " + SessionManager.getInstance().jwtToken,SessionManager.getInstance().networkToken,otpRequest,
                object : SDGResponseCallback<CustomerStatus> {
                    override fun onResponse(response: SDGResponse<CustomerStatus>?) {
                        val custStatus = response?.body()
                        custStatus?.let {
                            proceedToOTPVerificationScreen(phone,it)
                        } ?: run{
                            val exception = MGenericException(Throwable("Authentication Options =>  customer status null"))
                            val errorResponse = SDGResponseError(exception)
                            updateIntentMutable.postValue(sdgResponseModelHandler.handleException(errorResponse.code(), null, errorResponse))
                        }

                    }

                    override fun onFailure(error: SDGResponseError) {
                        updateIntentMutable.postValue(sdgResponseModelHandler.handleException(error.code(), null, error))
                    }
                })


    }

    private fun proceedToOTPVerificationScreen(changedValue:String,status:CustomerStatus){
        val bundleData = Bundle()
        bundleData.putSerializable("otpType", status.otpTypeId)
        bundleData.putSerializable("otpProcessType", status.otpProcessTypeId)
        bundleData.putString("title", mContext.getString(R.string.otp_mobile))
        bundleData.putString("mobileNumber", status.maskValue)
        // The subtitle shows the number bold with a leading plus, e.g. "971501234567" becomes
        // "<b>+971501234567</b>".
        bundleData.putString("sub_title", mContext.getString(R.string.otp_msg, "<b>+$changedValue</b>"))
        // The device signature uses the cached customer's email, lowercased and trimmed. When
        // there is no customer or no email, null is passed instead.
        bundleData.putString("deviceSignature", DeviceUtils.getEncryptedDeviceInfo(mContext, CacheManager.getCustomer()?.emailAddress?.lowercase(Locale.getDefault())?.trim()))
        bundleData.putBoolean("isBackButtonEnabled", true)
        bundleData.putBoolean("isShowCancel",false)
        bundleData.putParcelable("customerStatus",status)
        bundleData.putString("changedDataValue",changedValue)
        bundleData.putSerializable("iotpViewModel",UpdateEmailMobileOTPViewModel())

        updateIntentMutable.postValue(sdgResponseModelHandler.handleSuccess(bundleData))
    }

    fun resetUpdateIntent(){
        // Replaces the held value with an empty Bundle success, so an observer that subscribes
        // later no longer receives the OTP data.
        updateIntentMutable.postValue(sdgResponseModelHandler.handleSuccess(Bundle()))
    }

}
