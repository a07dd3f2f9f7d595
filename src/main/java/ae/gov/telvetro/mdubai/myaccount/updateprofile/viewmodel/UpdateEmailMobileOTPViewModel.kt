/*
 * Runs the OTP step of changing a customer's email, mobile or both. It reads a device signature
 * from the init bundle and builds request models from the communicator's OTP type, its process
 * type and the new contact value. It sends verify or resend calls through the login repository.
 * Loading, response and error states all reach the screen through the single LiveData that
 * onHandleResponse returns. setOTP and setCommunicator must be called before validateOTP or
 * resendOTP, because both fields are lateinit. A verify for one contact finishes the activity with
 * a result, while a verify for both pushes a second OTP fragment.
 */
package ae.gov.telvetro.mdubai.myaccount.updateprofile.viewmodel

import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.login.IOTPViewModel
import ae.gov.telvetro.mdubai.login.OTPCommunicator
import ae.gov.telvetro.mdubai.login.fragments.CreateAccountOtpFragment
import ae.gov.telvetro.mdubai.login.model.OTPResponse
import ae.gov.telvetro.mdubai.login.model.Otp
import ae.gov.telvetro.mpay.model.CacheManager
import ae.gov.telvetro.mpay.model.otp.OtpRequestModel
import ae.gov.telvetro.mpay.model.registration.CustomerStatus
import ae.gov.telvetro.mpay.model.registration.OTPProcessType
import ae.gov.telvetro.mpay.model.registration.OTPType
import ae.gov.telvetro.mpay.service.LoginServiceRepository
import ae.gov.telvetro.mpay.service.ServiceClientFactory
import ae.gov.telvetro.network.model.SDGResponse
import ae.gov.telvetro.network.model.SDGResponseCallback
import ae.gov.telvetro.network.model.SDGResponseError
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ixdemex.mdubai.R

class UpdateEmailMobileOTPViewModel: IOTPViewModel {

    /**
     * Stays empty unless onInit finds a "deviceSignature" string. It is sent with verify requests
     * and forwarded to the step-two fragment.
     */
    private var deviceSignature="";

    private lateinit var communicator: OTPCommunicator
    private val otpResponse = MutableLiveData<OTPResponse>()
    lateinit var otp: Otp
    /**
     * Guard shared by verifyOTP and resendOTP so that only one request is in flight at a time. It
     * changes only through showProgress.
     */
    private var inProgress = false
    /**
     * Created once per view model, and onClear cancels its requests.
     */
    private val loginClient: LoginServiceRepository = ServiceClientFactory.getInstance().getLoginServiceClient("")

    override fun onInit(args: Bundle?): Boolean {
        args?.let {
            this.deviceSignature=it.getString("deviceSignature") ?: "";
        }

        // Always returns false. A null bundle leaves the signature empty.
        return false
    }

    private fun showProgress(inProgress: Boolean) {
        this.inProgress = inProgress
        // Each change of the flag is also posted as a Loading state, so the screen can show or
        // hide its loader.
        otpResponse.value = OTPResponse.Loading(inProgress)
    }

    private fun getProgress(): Boolean {
        return inProgress
    }

    override fun setOTP(otp: Otp) {
        this.otp = otp
    }

    override fun setCommunicator(communicator: OTPCommunicator) {
        this.communicator = communicator
    }

    override fun validateOTP() {
        with(otp) {
            // Verification starts only once all six fields are filled. Any empty field makes the
            // call a no-op.
            if (first.isNotEmpty() && second.isNotEmpty() && third.isNotEmpty() &&
                fourth.isNotEmpty() && fifth.isNotEmpty() && sixth.isNotEmpty()
            ) {
                verifyOTP()
            }
        }
    }

    private fun verifyOTP() {
        // A call made while a request is pending is ignored.
        if(getProgress()) return
        showProgress(true)


        // Empty when the fragment has no arguments or no "changedDataValue" entry.
        val newValue=communicator.getFragmentArguments()?.getString("changedDataValue")?:"";
        val otpRequestModel=OtpRequestModel(otp.otpValue,communicator.getOTPType().value,communicator.getOTPProcessType().value,deviceSignature,newValue)

        // Analytics label: EMAIL gives "email", PHONE gives "mobile" and any other type gives
        // "both".
        var event= if(OTPType.EMAIL == communicator.getOTPType() ) "email" else if(OTPType.PHONE == communicator.getOTPType() ) "mobile" else "both"


        loginClient.verifyOTP(otpRequestModel,object :SDGResponseCallback<CustomerStatus>{



            override fun onResponse(response: SDGResponse<CustomerStatus>) {


                val customerStatus=response.body()
                // The success event is logged before the type check, so both branches below are
                // counted as successes.
                logEvent(communicator.getOTPFragment().requireContext(), "change_contacts", event , true, null)

                when {

                    OTPType.EMAIL == communicator.getOTPType() || OTPType.PHONE == communicator.getOTPType() ->{

                        // Only the mobile 2FA process writes the new number into the cached
                        // customer. Other processes leave the cache unchanged.
                        if(communicator.getOTPProcessType()== OTPProcessType.UPDATE_CUSTOMER_MOBILE_2FA){

                            val customer= CacheManager.getCustomer();
                            customer?.mobileNumber= newValue

                        }


                        // Finishes the activity with a result, which ends the flow after a single
                        // contact change.
                        leaveUpdateFlow(true)
                    }


                    // Updating both contacts needs a second OTP step
                    else -> showStep2(customerStatus)
                }



            }

            override fun onFailure(error: SDGResponseError) {


                // The failure is logged with status "fail", and the loader is cleared before the
                // Exception state is posted.
                logEvent(communicator.getOTPFragment().requireContext(),"change_contacts",event,false, null)
                showProgress(false)
                handleException(error)
            }



        })


    }

    override fun resendOTP(isSilent: Boolean?) {

        if(getProgress()) return
        showProgress(true)

        val newValue=communicator.getFragmentArguments()?.getString("changedDataValue")?:"";

        val otpRequestModel=OtpRequestModel(null,communicator.getOTPType().value,communicator.getOTPProcessType().value,null,newValue)
        loginClient.resendOTP(otpRequestModel,object : SDGResponseCallback<CustomerStatus> {

            override fun onResponse(response: SDGResponse<CustomerStatus>) {
                showProgress(false)
                // A silent resend only clears the loader and posts no Response state.
                if (isSilent != null && isSilent) return

                otpResponse.value = OTPResponse.Response("30000")
            }

            override fun onFailure(error: SDGResponseError) {
                showProgress(false)
                handleException(error)
            }

        })


    }

    /**
     * Logs the outcome of a contact change: type (email, mobile or both) and status, plus any
     * extra parameters.
     */
    private fun logEvent(context: Context, eventName: String, type: String, isSuccess: Boolean, extra: Bundle?) {
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("status", if (isSuccess) "success" else "fail")
        // Entries from extra are copied last, so any key named type or status in extra overwrites
        // the values set above.
        extra?.let { bundle.putAll(it) }
        AppEvent.logEventFirebase(context, eventName, bundle)
    }

    /**
     * Posts the error as an Exception state on the same LiveData the screen observes.
     */
    fun handleException(error: SDGResponseError) {
        otpResponse.value = OTPResponse.Exception(error)
    }

    override fun onHandleResponse(): MutableLiveData<OTPResponse> {
        return otpResponse;
    }



    /**
     * Builds the arguments for the second OTP step. The server's CustomerStatus supplies the OTP
     * type and process type, and the current fragment's arguments supply the contact value.
     */
    private fun showStep2(customerStatus: CustomerStatus) {
        val args = Bundle()
        args.putSerializable("otpType", customerStatus.otpTypeId)
        args.putSerializable("otpProcessType", customerStatus.otpProcessTypeId)
        args.putString("title", communicator.getOTPFragment().activity?.getString(R.string.stepOneOfTwoValue, 2, 2))

        val extras = communicator.getOTPFragment().arguments
        var emailOrMobileNumber: String? = extras?.getString("changedDataValue")


        // Only a Boolean true under "updateEmail" sends the value as an email. Otherwise it is
        // treated as a mobile number and prefixed, so "123" becomes "+123".
        if (extras != null && extras.containsKey("updateEmail") && extras.get("updateEmail") == true) {

            args.putString("email", emailOrMobileNumber)

        } else {
            emailOrMobileNumber = "+${emailOrMobileNumber}"
            args.putString("mobileNumber", emailOrMobileNumber)
        }

        args.putString("sub_title", communicator.getOTPFragment().activity?.getString(R.string.otp_msg, "<b>$emailOrMobileNumber</b>"))
        args.putString("deviceSignature", this.deviceSignature);
        args.putBoolean("isBackButtonEnabled", false)
        args.putParcelable("customerStatus", customerStatus)
        args.putString("changedDataValue",extras?.getString("changedDataValue"));
        args.putBoolean("isCloseOnBackPressed", true)
        // A new instance is passed, so the step-two screen shares no state with this one. It can
        // get the device signature only through the bundle entry above.
        args.putSerializable("iotpViewModel",UpdateEmailMobileOTPViewModel())


        val fragment = CreateAccountOtpFragment.newInstance(args)
        // The next step is pushed through the activity instead of finishing it, so the flow
        // continues in the same activity.
        communicator.getOTPFragment().sendMessageToActivity(FragmentMessages.PUSH_FRAGMENT, fragment)

    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    private fun leaveUpdateFlow(isUpdatedSuccessfully:Boolean?=false,isError:Boolean?=false){

        val activity=communicator.getOTPFragment().activity
        if (activity!=null){

            val returnIntent = Intent()
            if (isUpdatedSuccessfully ==true){

                // True only for the mobile 2FA process. The flag is written both to the activity's
                // own intent and to the result intent.
                val isEmailUpdate= communicator.getOTPProcessType()== OTPProcessType.UPDATE_CUSTOMER_MOBILE_2FA
                communicator.getOTPFragment().activity?.intent?.putExtra("updateMobileSuccess",isEmailUpdate)
                returnIntent.putExtra("updateMobileSuccess",isEmailUpdate);
            }
            returnIntent.putExtra("emailMobileUpdated",isUpdatedSuccessfully)
            returnIntent.putExtra("isError",isError)

            // RESULT_OK is set for every outcome, so callers tell success from failure by reading
            // emailMobileUpdated and isError.
            activity.setResult(Activity.RESULT_OK, returnIntent)
            activity.finish()
        }


    }




    override fun onClear() {

        // Cancels any requests still pending on this view model's login client.
        loginClient.cancelAllRequest()
    }



}
