/*
 * Collects the device, app and network details that go with a trace, each read once at
 * construction from the given context or from Build. Each field falls back to an empty string, so
 * a null context or a missing service still yields a complete object.
 */
package ae.lordenix.tracing

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Device and app details sent with every trace, read from the app context when asked for.
 */
class SDLoggerMeta(context: Context?) {
    val appName: String = context?.applicationInfo?.loadLabel(context.packageManager)?.toString() ?: ""
    val locale: String = Locale.getDefault().language
    /**
     * A failing package lookup leaves the version empty instead of throwing.
     */
    val appVersion: String = try {
        context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName ?: ""
    } catch (e: Exception) {
        ""
    }
    /**
     * activeNetworkInfo is null when there is no connection, which gives an empty type.
     */
    val networkType: String =
        (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
            ?.activeNetworkInfo?.typeName ?: ""
    val networkName: String =
        (context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)
            ?.networkOperatorName ?: ""
    val deviceName: String = Build.DEVICE ?: ""
    val deviceModel: String = Build.MODEL ?: ""
    val deviceSystemVersion: String = Build.VERSION.RELEASE ?: ""
    val platform: String = "Android"
    val platformVersion: String = Build.VERSION.SDK_INT.toString()
}
