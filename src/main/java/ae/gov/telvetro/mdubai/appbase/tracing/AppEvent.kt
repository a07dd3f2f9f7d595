/*
 * Logs analytics events to logcat under the tag AppEvent. Each line carries the event name, the
 * bundle's key=value pairs and the user id and properties held in the companion. That state is set
 * by setUserId and setUserProperty and shared by every later call.
 */
package ae.gov.telvetro.mdubai.appbase.tracing

import android.content.Context
import android.os.Bundle
import android.util.Log

/**
 * App analytics events, kept local: they go to logcat with the user id and properties set here.
 */
class AppEvent {
    companion object {
        private const val TAG = "AppEvent"
        private var userId: String? = null
        /**
         * Setting a name again replaces its value, and a null value is kept and printed as null.
         */
        private val userProperties = HashMap<String, String?>()

        fun logEvent(context: Context?, event: String, bundle: Bundle?) {
            // A null bundle gives empty brackets; otherwise pairs are joined with ", ", so keys
            // a=1 and b=2 print as [a=1, b=2].
            val params = bundle?.keySet()?.joinToString { "$it=${bundle.get(it)}" } ?: ""
            Log.i(TAG, "$event [$params] user=$userId $userProperties")
        }

        fun logEventFirebase(context: Context?, event: String, bundle: Bundle?) {
            logEvent(context, event, bundle)
        }

        fun setUserId(context: Context?, id: String?) {
            userId = id
        }

        fun setUserProperty(context: Context?, name: String, value: String?) {
            userProperties[name] = value
        }
    }
}
