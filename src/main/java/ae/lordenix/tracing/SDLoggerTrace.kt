/*
 * Defines a Gson-serializable trace record and a Builder that fills it. The Builder holds the
 * event-specific fields the caller sets through chained setters. build() then adds app, device and
 * network metadata and the user and session data, all read from the SDLogger singleton, and stamps
 * the device time. The finished record is either posted through SDLogger or saved with
 * OfflineLogsManager. SDLogger must be set up before build() or traceId() runs, because both read
 * from it.
 */
package ae.lordenix.tracing

import ae.lordenix.tracing.utils.OfflineLogsManager
import android.content.Context
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class SDLoggerTrace(
    @SerializedName("appName") val appName: String,
    @SerializedName("locale") val locale: String,
    @SerializedName("email") val email: String?,
    @SerializedName("loginType") val loginType: String = "GUEST",
    @SerializedName("source") val source: String = "Mobile",
    @SerializedName("service") val service: String?,
    @SerializedName("event") val event: String?,
    @SerializedName("resource") val resource: String?,
    @SerializedName("instrumentType") val instrumentType: InstrumentType = InstrumentType.INFO,
    @SerializedName("error") val error: Boolean = false,
    @SerializedName("errorCode") val errorCode: String?,
    @SerializedName("errorObject") val errorObject: String?,
    @SerializedName("userMessage") val uiMessage: String?,
    @SerializedName("screenName") val screenName: String?,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("networkType") val networkType: String,
    @SerializedName("networkName") val networkName: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("deviceModel") val deviceModel: String?,
    @SerializedName("platformVersion") val platformVersion: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("deviceSystemVersion") val deviceSystemVersion: String,
    @SerializedName("traceId") val traceId: String,
    @SerializedName("sessionId") val sessionId: String?,
    @SerializedName("deviceTime") val deviceTime: String,
    @SerializedName("errorSeverity") val severity: String
) : ITrace {

    // Hands this record to the SDLogger singleton; what happens to it after that depends on
    // SDLogger.
    fun post() {
        SDLogger.getInstance().post(this)
    }

    // Holds only the per-event values; everything else is filled in by build(). For screenName and
    // severity, an empty string means "not set", and they can only be changed through their
    // setters.
    class Builder (
        var event: String,
        var instrumentType: InstrumentType = InstrumentType.INFO,
        var resource: String? = null,
        var error: Boolean = false,
        var errorCode: String? = null,
        var errorObject: String? = null,
        var uiMessage: String? = null,
        private var screenName: String = "",
        private var severity: String = "",
        var traceId: String = ""
    ) {

        /**
         * Builds with INFO and every other default from the primary constructor, so only the event
         * name is needed.
         */
        constructor(event: String) : this(event, InstrumentType.INFO)

        fun resource(resource: String?): Builder {
            this.resource = resource
            return this
        }

        fun instrumentType(instrumentType: InstrumentType): Builder {
            this.instrumentType = instrumentType
            return this
        }

        fun error(error: Boolean): Builder {
            this.error = error
            return this
        }

        /**
         * Takes a non-null String, so this setter cannot clear errorCode back to null; errorObject
         * and uiMessage work the same way.
         */
        fun errorCode(errorCode: String): Builder {
            this.errorCode = errorCode
            return this
        }

        fun errorObject(errorObject: String): Builder {
            this.errorObject = errorObject
            return this
        }

        fun uiMessage(uiMessage: String): Builder {
            this.uiMessage = uiMessage
            return this
        }

        /**
         * An empty argument makes TraceConstants create an id from the shared service code. If
         * this setter is never called, traceId stays "" and build() passes that empty string
         * through unchanged.
         */
        fun traceId(traceId: String): Builder {
            this.traceId =
                if (traceId.isEmpty()) TraceConstants.getTraceId(SDLogger.getInstance().sharedContext.serviceCode) else traceId
            return this
        }

        fun screenName(screenName: String): Builder {
            this.screenName = screenName
            return this
        }

        fun severity(severity: String): Builder {
            this.severity = severity
            return this
        }

        /**
         * Reads the shared context and metadata when build() is called, not when the Builder is
         * created. Two builds from one Builder can therefore carry different session, network or
         * screen values.
         */
        fun build(): SDLoggerTrace {

            val sharedContext = SDLogger.getInstance().sharedContext
            val meta = SDLogger.getInstance().meta

            val appName: String = meta.appName
            val locale: String = meta.locale
            val appVersion: String = meta.appVersion
            val networkType: String = meta.networkType
            val networkName: String = meta.networkName
            val deviceModel: String = meta.deviceModel
            val deviceSystemVersion: String = meta.deviceSystemVersion
            val deviceName: String = meta.deviceName
            val platform: String = meta.platform
            val platformVersion: String = meta.platformVersion
            // Milliseconds since the epoch, written as a decimal string, so the value does not
            // depend on the device time zone.
            val deviceTime: String = Calendar.getInstance().timeInMillis.toString()

            val email = sharedContext.email
            val loginType = sharedContext.loginType

            val service: String? = sharedContext.service

            // These locals copy the Builder properties so the constructor call below can list
            // every value by position.
            val event = event
            val resource = resource
            val instrumentType = instrumentType
            val error = error
            val errorCode = errorCode
            val errorObject = errorObject
            val uiMessage = uiMessage
            val traceId = traceId
            val sessionId = sharedContext.sessionId
            val severity = severity

            // Fall back to the current navigation when no screen name was set
            val screenName =
                if (screenName.isEmpty()) sharedContext.getNavigation() else screenName

            // All arguments are positional, so their order must match the constructor exactly;
            // swapping two String values would still compile. source is always "Mobile" here, and
            // severity goes out as "" when it was never set.
            return SDLoggerTrace(
                appName,
                locale,
                email,
                loginType,
                "Mobile",
                service,
                event,
                resource,
                instrumentType,
                error,
                errorCode,
                errorObject,
                uiMessage,
                screenName,
                appVersion,
                networkType,
                networkName,
                deviceName,
                deviceModel,
                platformVersion,
                platform,
                deviceSystemVersion,
                traceId,
                sessionId,
                deviceTime,
                severity
            )
        }

        /**
         * Builds a new record on every call, so each post gets a fresh deviceTime and current
         * shared values.
         */
        fun post() {
            val sdLoggerTrace = build()
            sdLoggerTrace.post()
        }

        /**
         * Builds the record the same way as post(), but stores it through OfflineLogsManager with
         * the given Context instead of sending it to SDLogger.
         */
        fun writeLog(context: Context) {
            OfflineLogsManager.saveLogsOffline(context, build())
        }

    }
}
