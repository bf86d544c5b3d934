/*
 * Queues remote log events in a local Room table and sends them to the web service in batches.
 * submitLogItem runs the current enhancers on the io scheduler and then saves the item. After the
 * save it schedules RemoteLogWorker, which later calls dispatchLogs. Items that are sent, skipped
 * or expired are deleted from the table; items whose send fails stay for the next run.
 */
package com.ixtafen.core.logging

import javax.inject.Inject
import android.content.Context

import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.logging.data.RemoteLogDatabase
import com.ixtafen.core.logging.data.RemoteLogEvent
import com.ixtafen.core.logging.data.web.RemoteLogWebService

import io.reactivex.Completable
import timber.log.Timber
import io.reactivex.schedulers.Schedulers

import org.threeten.bp.Instant

import app.core2.AppInfo

import java.util.concurrent.TimeUnit


class RemoteLogManager @Inject constructor(
    private val context: Context,
    authenticationManager: AuthenticationManager,
    private val webService: RemoteLogWebService,
    database: RemoteLogDatabase,
) {
    private val logsDao = database.getLogsDao()

    private var logEnhancers = setOf<RemoteLogEnhancer>()

    /**
     * Blocks the calling thread on the token check; any error counts as not authenticated.
     */
    val isAuthenticated: Boolean
        get() = webService.isTokenValid().onErrorReturnItem(false).blockingGet()

    /**
     * Each authentication emission replaces the whole enhancer set 100 ms later, on the delay
     * scheduler.
     */
    init {
        authenticationManager.observeAuthenticated()
            .delay(100, TimeUnit.MILLISECONDS)
            .subscribe { logEnhancers = CoreLoggingComponent.get().logEnhancers() }
    }

    /**
     * Concurrent calls on this instance run one after another, so they do not load and send the
     * same rows together.
     */
    @Synchronized
    fun dispatchLogs(limit: Int): Boolean {
        if (!isAuthenticated) {
            Timber.w("Dispatch logs canceled: invalid token")
            return false
        }

        var failures = 0
        var success = 0
        var isAllLogsLoaded = false
        try {
            val itemsToSend = logsDao.loadAll(limit)
            isAllLogsLoaded = itemsToSend.size < limit
            try {
                Timber.i("Trying to dispatch %d log items...", itemsToSend.size)

                for (logItem in itemsToSend) {
                    if (dispatchLog(logItem)) ++success else ++failures
                }
                Timber.d("Dispatch logs success: %d, failures: %d", success, failures)
            } catch (e: Exception) {
                Timber.e(e, "Error while dispatching logs")
            }
        } catch (e: Exception) {
            Timber.e(e, "Error while dispatching logs")
        }

        // True only when the queue was drained. With limit 100, 40 loaded and no failures gives
        // true. With 100 loaded, the result is false even if all were sent, so the worker retries.
        return failures == 0 && isAllLogsLoaded
    }

    private fun dispatchLog(logItem: RemoteLogEvent): Boolean {
        try {
            // Debuggable builds and expired items skip the upload but are still deleted and
            // counted as a success.
            if (!AppInfo.isDebuggable && !isExpired(logItem)) {
                webService.sendLog(logItem).blockingAwait()
            }
            logsDao.delete(logItem)
            return true
        } catch (t: Throwable) {
            Timber.e(t, "Failed to send item to server: %s", logItem)
        }

        return false
    }

    /**
     * If an enhancer throws, the item is not saved and the worker is not scheduled; both failures
     * go to logSaveFailure.
     */
    fun submitLogItem(item: RemoteLog) {
        Completable.fromAction { notifyEnhancers(item) }
            .subscribeOn(Schedulers.io())
            .concatWith(Completable.fromAction { saveLogItem(item) })
            .subscribe(
                { scheduleNextDispatch() },
                { e -> logSaveFailure(item, e) }
            )
    }

    private fun notifyEnhancers(event: RemoteLog) {
        logEnhancers.forEach {
            it.onRemoteLog(event)
        }
    }

    private fun saveLogItem(event: RemoteLog) {
        // Any RemoteLog that is not a RemoteLogImpl throws here and is reported by logSaveFailure.
        val item = (event as RemoteLogImpl).build()
        Timber.d("Submitting new log item: %s", item)
        logsDao.save(item)
    }

    // Items older than 30 days are deleted without being sent.
    private fun isExpired(logItem: RemoteLogEvent): Boolean {
        return logItem.timestamp.isBefore(Instant.now().minusMillis(TimeUnit.DAYS.toMillis(30)))
    }

    private fun scheduleNextDispatch() {
        RemoteLogWorker.schedule(context)
    }

    private fun logSaveFailure(item: RemoteLog, e: Throwable) {
        Timber.e(e, "Failed to save: %s", item)
    }
}
