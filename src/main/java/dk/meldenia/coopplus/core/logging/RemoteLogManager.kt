/*
 * Stores submitted logs in a local database and sends them to the web service in batches.
 * submitLogItem runs the enhancers, builds and saves the event, then schedules RemoteLogWorker.
 * dispatchLogs loads up to a limit of stored events and sends each one. The enhancers come from
 * CoreLoggingComponent after each auth state emission, so CoreLoggingComponent.init must come
 * first; until the first emission the set is empty.
 */
package dk.meldenia.coopplus.core.logging

import android.content.Context

import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.logging.data.RemoteLogDao
import dk.meldenia.coopplus.core.logging.data.RemoteLogDatabase
import dk.meldenia.coopplus.core.logging.data.RemoteLogEvent
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService

import environment.BuildEnvironment

import io.reactivex.b_2

import java.util.concurrent.TimeUnit

import org.threeten.bp.c_2

class RemoteLogManager(
    private val context: Context,
    authenticationManager: AuthenticationManager,
    private val webService: RemoteLogWebService,
    database: RemoteLogDatabase
) {

    private val logsDao: RemoteLogDao = database.getLogsDao()
    private var enhancers: Set<RemoteLogEnhancer> = emptySet()

    init {
        authenticationManager.observeAuthState()
            .delay(100, TimeUnit.MILLISECONDS)
            .subscribe {
                enhancers = CoreLoggingComponent.get().logEnhancers()
            }
    }

    /**
     * Debug builds and expired events skip the upload but still delete the event. Any throw
     * returns false and counts as a failure.
     */
    private fun sendLogEvent(event: RemoteLogEvent): Boolean {
        try {
            if (!BuildEnvironment.isDebug() && !isExpired(event)) {
                webService.sendLog(event).f()
            }
            logsDao.delete(event)
        } catch (t: Throwable) {
            wn.a_2.f(t, "Failed to send item to server: %s", event)
            return false
        }
        return true
    }

    /**
     * Compares the event timestamp with a value derived from 30 days in milliseconds.
     */
    private fun isExpired(event: RemoteLogEvent): Boolean =
        event.timestamp.B(c_2.E().D(TimeUnit.DAYS.toMillis(30)))

    private fun scheduleWorker() {
        RemoteLogWorker.schedule(context)
    }

    /**
     * Synchronized, so dispatches on one manager run one at a time. Returns true only when
     * authenticated, every loaded event succeeded and fewer than limit events were loaded. With
     * limit 50 and 50 events loaded, the result is false even if all succeed, because more may
     * remain.
     */
    @Synchronized
    fun dispatchLogs(limit: Int): Boolean {
        val isAuthenticated = isAuthenticated()
        if (!isAuthenticated) {
            wn.a_2.n("Dispatch logs canceled: invalid token")
            return false
        }
        var isSuccessful = true
        var allItemsSend = false
        try {
            val logs: List<RemoteLogEvent> = logsDao.loadAll(limit)
            // If loadAll throws, this stays false and the method returns false.
            allItemsSend = logs.size < limit
            try {
                wn.a_2.g("Trying to dispatch %d log items...", logs.size)
                var successCnt = 0
                var failCount = 0
                for (event in logs) {
                    if (sendLogEvent(event)) {
                        successCnt++
                    } else {
                        isSuccessful = false
                        failCount++
                    }
                }
                wn.a_2.a("Dispatch logs success: %d, failures: %d", successCnt, failCount)
            } catch (e: Exception) {
                wn.a_2.f(e, "Error while dispatching logs")
            }
        } catch (e: Exception) {
            wn.a_2.f(e, "Error while dispatching logs")
        }
        return isSuccessful && allItemsSend
    }

    fun isAuthenticated(): Boolean {
        // Blocks the caller; a failing token check counts as not authenticated.
        return webService.isTokenValid().onErrorReturnItem(false).blockingGet()
    }

    fun submitLogItem(item: RemoteLog) {
        b_2.u {
            enhancers.forEach {
                it.onRemoteLog(item)
            }
        }
            .y(io.reactivex.schedulers.a_2.c())
            .b(b_2.u {
                // Only a RemoteLogImpl can be built; any other RemoteLog implementation fails this
                // cast.
                item as RemoteLogImpl

                val event = item.build()
                wn.a_2.a("Submitting new log item: %s", event)
                logsDao.save(event)
            })
            .subscribe(
                { scheduleWorker() },
                { t ->
                    wn.a_2.f(t, "Failed to save: %s", item)
                }
            )
    }
}
