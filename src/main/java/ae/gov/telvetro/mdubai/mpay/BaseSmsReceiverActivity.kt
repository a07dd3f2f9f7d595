/*
 * Hosts a container layout and listens for one-time codes delivered through the Play services SMS
 * Retriever. Retrieval starts in onCreate, and the broadcast receiver is registered in onResume.
 * Each code that arrives is handed to the OTP fragment currently on screen, or kept for later.
 */
package ae.gov.telvetro.mdubai.mpay

import ae.gov.telvetro.mdubai.login.fragments.CreateAccountOtpFragment
import ae.gov.telvetro.utils.SMSBroadcastReceiver
import ae.gov.telvetro.utils.SMSOTPReceiver

import android.content.IntentFilter
import android.os.Bundle

import com.ixdemex.mdubai.R
import com.google.android.gms.auth.api.phone.SmsRetriever

open class BaseSmsReceiverActivity : ActivityBase(), SMSOTPReceiver {

    /**
     * Holds a code that arrived while no OTP entry fragment was showing, and is cleared once such
     * a fragment takes it.
     */
    protected var receivedOTPCode: String? = null
    private val smsOTPReceiver: SMSBroadcastReceiver

    init {
        smsOTPReceiver = SMSBroadcastReceiver(this)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_container)
        startSmsRetriever()
    }

    override fun finish() {
        hideActionBar(false)
        super.finish()
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(this)
        client.startSmsRetriever()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(smsOTPReceiver)
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(smsOTPReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))
    }

    /**
     * Forwards the code only when the last fragment of navigationFragment is a
     * CreateAccountOtpFragment, and otherwise leaves it in receivedOTPCode. In both cases the
     * retriever is started again so that a later message can also be caught.
     */
    override fun onOTPReceived(otp: String) {
        val baseFrag = navigationFragment
        val lastFragment = baseFrag?.lastFragment
        receivedOTPCode = otp
        if (lastFragment is CreateAccountOtpFragment) {
            lastFragment.onOTPReceived(otp)
            receivedOTPCode = null
        }

        startSmsRetriever()
    }

}
