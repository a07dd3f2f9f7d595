/*
 * Defines a transaction trace record that Gson serializes, plus a fluent builder for single log
 * events. The data class holds transaction, user, service, device and error fields, and its post()
 * hands the whole record to the SDTransactionLogger singleton. The nested Builder collects
 * per-event values through chained setters. Its build() fills in app, device and network details
 * from the SDLogger singleton's meta and session details from its shared context, stamps the
 * device time and returns an SDLoggerTrace. Creating a Builder reads the SDTransactionLogger
 * singleton, and building reads the SDLogger singleton.
 */
package ae.lordenix.tracing.transaction

import ae.lordenix.tracing.ITrace
import ae.lordenix.tracing.InstrumentType
import ae.lordenix.tracing.SDLogger
import ae.lordenix.tracing.SDLoggerTrace
import ae.lordenix.tracing.TraceConstants
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Most JSON keys match the property names, but uiMessage is written as userMessage and severity as
 * errorSeverity. When no value is given, stage starts at Initiated, loginType is GUEST, source is
 * Mobile, instrumentType is INFO and error is false.
 */
data class SDTransactionTrace(
    @SerializedName("transactionID")
    var transactionID: String?,
    @SerializedName("userID")
    var userID: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("stage")
    var stage:TransactionStage=TransactionStage.Initiated,
    @SerializedName("serviceName")
    var serviceName: String?,
    @SerializedName("serviceCode")
    var serviceCode: String?,
    @SerializedName("appName")
    val appName: String,
    @SerializedName("locale")
    val locale: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("loginType")
    val loginType: String = "GUEST",
    @SerializedName("source")
    val source: String = "Mobile",
    @SerializedName("service")
    val service: String?,
    @SerializedName("event")
    val event: String?,
    @SerializedName("resource")
    val resource: String?,
    @SerializedName("instrumentType")
    val instrumentType: InstrumentType = InstrumentType.INFO,
    @SerializedName("error")
    val error: Boolean = false,
    @SerializedName("errorCode")
    val errorCode: String?,
    @SerializedName("errorObject")
    val errorObject: String?,
    @SerializedName("userMessage")
    val uiMessage: String?,
    @SerializedName("screenName")
    val screenName: String?,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("networkType")
    val networkType: String,
    @SerializedName("networkName")
    val networkName: String,
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("deviceModel")
    val deviceModel: String?,
    @SerializedName("platformVersion")
    val platformVersion: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("deviceSystemVersion")
    val deviceSystemVersion: String,
    @SerializedName("traceId")
    val traceId: String,
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("deviceTime")
    val deviceTime: String,
    @SerializedName("errorSeverity")
    val severity: String
) : ITrace {

    // Each setter returns the builder through apply, so calls chain, e.g.
    // Builder("login").error(true).errorCode("E1").post(). The default traceId is computed for
    // each builder from the SDTransactionLogger context's serviceCode when the builder is created,
    // not when it is built.
    class Builder(
        var event: String,
        var instrumentType: InstrumentType = InstrumentType.INFO,
        var resource: String? = null,
        var error: Boolean = false,
        var errorCode: String? = null,
        var errorObject: String? = null,
        var uiMessage: String? = null,
        private var screenName: String = "",
        private var severity: String = "",
        var traceId: String = TraceConstants.getTraceId(SDTransactionLogger.getInstance().sharedContext.serviceCode)
    ) {
        /**
         * Delegates with INFO, which gives the same result as the primary constructor's defaults.
         */
        constructor(event: String) : this(event, InstrumentType.INFO)

        fun resource(resource: String) = apply { this.resource = resource }

        fun instrumentType(instrumentType: InstrumentType) =
            apply { this.instrumentType = instrumentType }

        fun error(error: Boolean) = apply { this.error = error }

        fun errorCode(errorCode: String) = apply { this.errorCode = errorCode }

        fun errorObject(errorObject: String) = apply { this.errorObject = errorObject }

        fun uiMessage(uiMessage: String) = apply { this.uiMessage = uiMessage }

        /**
         * An empty argument is never stored; a new id is generated from the current service code
         * instead.
         */
        fun traceId(traceId: String) =
            apply {
                this.traceId =
                    traceId.ifEmpty { TraceConstants.getTraceId(SDTransactionLogger.getInstance().sharedContext.serviceCode) }
            }

        fun screenName(screenName: String) = apply { this.screenName = screenName }

        fun severity(severity: String) = apply { this.severity = severity }

        fun build(): SDLoggerTrace {
            val context = SDLogger.getInstance().sharedContext
            val meta = SDLogger.getInstance().meta

            val applicationName = meta.appName
            val locale = meta.locale
            val appVersion = meta.appVersion
            val networkType = meta.networkType
            val networkName = meta.networkName
            val deviceModel = meta.deviceModel
            val deviceSystemVersion = meta.deviceSystemVersion
            val deviceName = meta.deviceName
            val platform = meta.platform
            val platformVersion = meta.platformVersion

            // Taken when build() runs, not when the builder was created, as epoch milliseconds in
            // decimal text.
            val deviceTime = Calendar.getInstance().timeInMillis.toString()

            val email = context.email
            val loginType = context.loginType
            val serviceCode = context.service

            val event = event
            val resource = resource
            val instrumentType = instrumentType
            val error = error
            val errorCode = errorCode
            val errorObject = errorObject
            val uiMessage = uiMessage

            val traceId = traceId
            val sessionId = context.sessionId
            val severity = severity
            // A name set through screenName() takes priority; the empty default falls back to the
            // context's current navigation value.
            val screenName =
                if (screenName.isEmpty()) context.getNavigation() else screenName

            // The result is an SDLoggerTrace rather than this file's SDTransactionTrace, and no
            // transaction, user, status or stage values are passed to it.
            return SDLoggerTrace(
                appName = applicationName,
                locale = locale,
                email = email,
                loginType = loginType,
                service = serviceCode,
                event = event,
                resource = resource,
                instrumentType = instrumentType,
                error = error,
                errorCode = errorCode,
                errorObject = errorObject,
                uiMessage = uiMessage,
                screenName = screenName,
                appVersion = appVersion,
                networkType = networkType,
                networkName = networkName,
                deviceName = deviceName,
                deviceModel = deviceModel,
                platformVersion = platformVersion,
                platform = platform,
                deviceSystemVersion = deviceSystemVersion,
                traceId = traceId,
                sessionId = sessionId,
                deviceTime = deviceTime,
                severity = severity
            )
        }

        /**
         * Each call builds a new trace, so posting twice sends two traces with separate device
         * times.
         */
        fun post() {
            build().post()
        }
    }

    // Unlike Builder.post(), nothing is filled in or stamped here; the record is posted exactly as
    // it stands.
    fun post() = SDTransactionLogger.getInstance().post(this)
}
