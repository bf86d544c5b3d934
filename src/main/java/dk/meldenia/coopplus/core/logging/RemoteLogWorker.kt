/*
 * Background worker that uploads stored remote log entries through an injected RemoteLogManager.
 * schedule enqueues one unique request that needs a network and first runs after a one-minute
 * delay. KEEP leaves an already pending request in place. The init block injects logManager before
 * WorkManager calls createWork. A run fails when not authenticated, succeeds when a batch of up to
 * 100 is dispatched, and otherwise asks for a retry.
 */
package dk.meldenia.coopplus.core.logging

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import injection.WorkerInjection
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import log.Logger

class RemoteLogWorker(context: Context, params: WorkerParameters) : RxWorker(context, params) {

  /**
   * Set by WorkerInjection in init; reading it before injection throws
   * UninitializedPropertyAccessException.
   */
  lateinit var logManager: RemoteLogManager

  override fun createWork(): Single<Result> {
    return Single.fromCallable {
      // Failure rather than retry, so an unauthenticated state ends this work without backoff.
      if (!logManager.isAuthenticated()) {
        return@fromCallable Result.failure()
      }

      if (logManager.dispatchLogs(REMOTE_LOG_ITEMS_LIMIT)) {
        return@fromCallable Result.success()
      }

      // Retry until the attempt limit is reached, then give up
      if (runAttemptCount < MAX_RETRY_COUNT) Result.retry() else Result.failure()
    }
      .onErrorReturnItem(Result.failure())
      .doOnSuccess { Logger.debug("DispatchLogs completed $it") }
  }

  companion object {
    const val REMOTE_LOG_ITEMS_LIMIT = 100
    /**
     * runAttemptCount starts at 0, so runs 0 to 4 retry and run 5 fails, which allows six runs in
     * all.
     */
    const val MAX_RETRY_COUNT = 5

    fun schedule(context: Context) {
      val request = OneTimeWorkRequest.Builder(RemoteLogWorker::class.java)
        .setConstraints(
          Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        )
        // Failed runs are retried with a linearly growing delay
        .setBackoffCriteria(BackoffPolicy.LINEAR, 5, TimeUnit.MINUTES)
        .setInitialDelay(1, TimeUnit.MINUTES)
        .build()

      // With KEEP, calling schedule while a request is pending or running adds nothing.
      WorkManager.getInstance(context).enqueueUniqueWork(
        "RemoteLoggingWork",
        ExistingWorkPolicy.KEEP,
        request
      )
    }
  }

  init {
    WorkerInjection.inject(this, context)
  }

  interface Module {
    fun worker(): RemoteLogWorker
  }
}
