/*
 * Schedules and cancels one periodic background job, named "LogsWorkManager", that runs LogWorker
 * while the device is connected to a network.
 */
package ae.lordenix.tracing.workers

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

class LogWorkerUtils {
    companion object{
        fun startLogsWorker(context: Context){
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = PeriodicWorkRequest.Builder(
                LogWorker::class.java,
                15, TimeUnit.MINUTES).setConstraints(constraints).build()

            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    "LogsWorkManager",
                    ExistingPeriodicWorkPolicy.KEEP,
                    request)

        }

        fun stopLogsWorker(context: Context){
            // Cancels only the unique logs worker, leaving other WorkManager jobs in the app alone.
            WorkManager.getInstance(context).cancelUniqueWork("LogsWorkManager")
        }
    }

}
