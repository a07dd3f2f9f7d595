/*
 * Routes fragment-to-activity messages: onAttach stores the host as a FragmentCommunicator,
 * throwing if it does not implement that interface, and sendMessageToActivity wraps the enum's
 * value and an optional object in an android.os.Message. Sending before onAttach fails because
 * mCommunicator is lateinit.
 */
package ae.gov.telvetro.mdubai.login.fragments.verification

import ae.gov.telvetro.communication.FragmentCommunicator
import ae.gov.telvetro.communication.FragmentMessages
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment

import android.content.Context
import android.os.Message

import androidx.fragment.app.Fragment

abstract class VerificationBaseFragment : MDubaiBaseFragment() {
    private lateinit var mCommunicator: FragmentCommunicator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setCommunicator(context)
    }

    fun pushFragment(fragment: Fragment) {
        sendMessageToActivity(FragmentMessages.PUSH_FRAGMENT, fragment)
    }

    private fun setCommunicator(context: Context) {
        if (context is FragmentCommunicator) mCommunicator = context else throw RuntimeException("$context must implement FragmentCommunicator")
    }

    override fun sendMessageToActivity(message: FragmentMessages, obj: Any?) {
        val msg = Message()
        msg.what = message.value
        // A null obj leaves msg.obj at its default.
        if (obj != null) {
            msg.obj = obj
        }
        mCommunicator.sendMessageToActivity(msg)
    }
}
