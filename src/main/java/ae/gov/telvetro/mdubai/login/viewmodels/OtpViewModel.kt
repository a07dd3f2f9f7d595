/*
 * Keeps the OTP screen's boxes and resend count-down, and hands verifying, resending and the
 * footer action to the implementor. The constructor gives the implementor the shared Otp and the
 * communicator, then relays the implementor's responses through its own LiveData. On the way
 * through, each Response restarts the count-down. The count-down ticks once a second on the main
 * thread and ends by publishing null, which is what lets resendOTP through.
 */
package ae.gov.telvetro.mdubai.login.viewmodels

import ae.gov.telvetro.mdubai.login.IOTPViewModel
import ae.gov.telvetro.mdubai.login.OTPCommunicator
import ae.gov.telvetro.mdubai.login.model.OTPResponse
import ae.gov.telvetro.mdubai.login.model.Otp

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * The OTP screen's own state: the six boxes and the resend count-down. Verifying and resending
 * are the flow's (implementor's) work; a resend's Response restarts the count-down with the
 * interval it carries (milliseconds).
 */
class OtpViewModel(
    private val implementor: IOTPViewModel,
    private val communicator: OTPCommunicator,
    application: Application
) : AndroidViewModel(application) {

    val otp = Otp()

    private val mutableCountDown = MutableLiveData<Int?>()
    /** Seconds left before a resend is allowed; null once it is. */
    val countDownSeconds: LiveData<Int?>
        get() = mutableCountDown

    /**
     * Posts to the main looper, so each tick sets LiveData values on the main thread, as setValue
     * requires.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var secondsLeft = 0
    private val tick = object : Runnable {
        override fun run() {
            // Each run takes one second off. At 3 seconds left it shows 2, then 1, and on the
            // third run publishes null instead of 0.
            secondsLeft--
            if (secondsLeft > 0) {
                mutableCountDown.value = secondsLeft
                handler.postDelayed(this, 1000L)
            } else {
                mutableCountDown.value = null
            }
        }
    }

    private val responses = MediatorLiveData<OTPResponse>()

    init {
        implementor.setOTP(otp)
        implementor.setCommunicator(communicator)
        // The response's data is read as milliseconds. When it is missing or not a number, the
        // communicator's interval is used. The timer is restarted before the response is
        // forwarded, so observers already see the new count-down.
        responses.addSource(implementor.onHandleResponse()) { response ->
            if (response is OTPResponse.Response) {
                startTimer(response.data?.toLongOrNull() ?: communicator.getResendInterval())
            }
            responses.value = response
        }
    }

    fun onInit(args: Bundle?): Boolean = implementor.onInit(args)

    fun onHandleResponse(): LiveData<OTPResponse> = responses

    fun startTimer(millis: Long) {
        // Drops any pending tick first, so a restart never runs two count-downs at once.
        handler.removeCallbacks(tick)
        // Rounds up to whole seconds: 30000 ms gives 30, 30001 ms gives 31, and 0 or less
        // publishes null at once.
        secondsLeft = ((millis + 999) / 1000).toInt()
        if (secondsLeft > 0) {
            mutableCountDown.value = secondsLeft
            handler.postDelayed(tick, 1000L)
        } else {
            mutableCountDown.value = null
        }
    }

    fun validateOTP() {
        implementor.validateOTP()
    }

    /** Allowed only once the count-down is over. */
    fun resendOTP() {
        // The value is also null before any timer has started, so a resend is allowed until the
        // first count-down begins.
        if (mutableCountDown.value == null) {
            implementor.resendOTP(false)
        }
    }

    fun onFooterButtonClickPerformed(activity: FragmentActivity?) {
        activity?.let { implementor.onFooterButtonClickPerformed(it) }
    }

    override fun onCleared() {
        // Stops the count-down first, so no tick runs after the view model is gone.
        handler.removeCallbacks(tick)
        implementor.onClear()
        super.onCleared()
    }
}
