/*
 * Runs RemoteLogManager.dispatchLogs as WorkManager background work and turns its outcome into
 * success, retry or failure. schedule enqueues a single named request that needs a network
 * connection and starts after one minute.
 */
package com.ixtafen.core.logging

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import io.reactivex.Single
import timber.log.Timber

import app.store.contract.Injector

import java.util.concurrent.TimeUnit

import javax.inject.Inject


class RemoteLogWorker(context: Context, params: WorkerParameters) : RxWorker(context, params) {

    interface Module {
        fun worker(): RemoteLogWorker
    }

    /**
     * logManager is injected here, before createWork reads it.
     */
    init {
        Injector.inject(this, context)
    }

    @Inject
    lateinit var logManager: RemoteLogManager

    /**
     * Exceptions thrown during dispatch become a failure result rather than an error of the
     * Single.
     */
    override fun createWork(): Single<Result> {
        return Single.fromCallable(this::dispatchWorkResult)
            .onErrorReturnItem(Result.failure())
            .doOnSuccess(this::logCompletion)
    }

    private fun logCompletion(it: Result?) {
        Timber.d("DispatchLogs completed $it")
    }

    /**
     * An invalid token gives failure at once, with no retry. An undrained or failed dispatch
     * retries while runAttemptCount is 0 to 4; the run with count 5 returns failure instead.
     */
    private fun dispatchWorkResult(): Result {
        if (!logManager.isAuthenticated) {
            return Result.failure()
        }

        return if (logManager.dispatchLogs(REMOTE_LOG_ITEMS_LIMIT)) {
            Result.success()
        } else if (runAttemptCount < MAX_RETRY_COUNT) {
            Result.retry()
        } else {
            Result.failure()
        }
    }

    companion object {
        const val REMOTE_LOG_ITEMS_LIMIT = 100
        const val MAX_RETRY_COUNT = 5
        fun schedule(context: Context) {
            val logSendRequest = OneTimeWorkRequestBuilder<RemoteLogWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    5,
                    TimeUnit.MINUTES
                )
                .setInitialDelay(1, TimeUnit.MINUTES)
                .build()

            // KEEP ignores this request while an unfinished one named RemoteLoggingWork exists, so
            // repeated submits do not stack runs. Linear backoff waits 5 minutes times the attempt
            // count between retries.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "RemoteLoggingWork",
                    ExistingWorkPolicy.KEEP,
                    logSendRequest
                )
        }
    }
}
