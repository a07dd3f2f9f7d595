/*
 * Periodic WorkManager job that makes sure SDLogger has an application context and then calls its
 * post method.
 */
package ae.lordenix.tracing.workers

import ae.lordenix.tracing.SDLogger

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

class LogWorker(
    context: Context,
    workerParams: WorkerParameters
    ): Worker(context, workerParams) {
    private val TAG = "LogWorker"

    override fun doWork(): Result {
        Log.e(TAG, "Work Manger Started")
        if(SDLogger.getInstance().sharedContext.appContext == null){
            SDLogger.getInstance().sharedContext.appContext = applicationContext
        }
        SDLogger.getInstance().post()
        // Success is returned whatever post() does, so WorkManager never retries this run.
        return Result.success()
    }

}
