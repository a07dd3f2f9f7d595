package ae.lordenix.tracing.transaction

import ae.lordenix.tracing.ITrace
import ae.lordenix.tracing.SDLogger
import ae.lordenix.tracing.SDLoggerContext

/**
 * Transaction traces share the session context and the logs server of SDLogger.
 */
class SDTransactionLogger private constructor() {

    val sharedContext: SDLoggerContext
        get() = SDLogger.getInstance().sharedContext

    fun post(trace: ITrace) {
        SDLogger.getInstance().post(trace)
    }

    companion object {
        private val instance = SDTransactionLogger()

        @JvmStatic
        fun getInstance(): SDTransactionLogger = instance
    }
}
