package ae.lordenix.tracing

import java.util.UUID

object TraceConstants {
    const val TRACE_ID_APPENDER = "DN-"

    // A new id on each call: the given prefix, then the time in milliseconds and a random part.
    @JvmStatic
    fun getTraceId(serviceCode: String): String {
        return serviceCode + "-" + System.currentTimeMillis() + "-" +
                UUID.randomUUID().toString().substring(0, 8).uppercase()
    }
}
