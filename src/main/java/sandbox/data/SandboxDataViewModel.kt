/*
 * Drives a sandbox screen that exercises a DataHolder whose fetcher returns the current time as a
 * zoned timestamp string, showing outcomes in the bound result field. Each click handler cancels
 * earlier work in the shared scope, then either reads once or observes the holder. Observing also
 * starts a refresh loop that calls get every five seconds. Toggling the cache or timeout flag
 * rebuilds the holder so the new setting applies. activate must run before any handler, since the
 * scope is only assigned there.
 */
package sandbox.data

import app.data.Result
import app.data.isError
import app.data.isLoading
import app.data.isSuccess
import app.data2.DataHolder
import app.data2.LongStore
import app.extensions.toZonedDateTime
import app.databinding.BR
import app.sandbox2.SandboxPreferences
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SandboxDataViewModel @Inject constructor(
  private val sandboxPreferences: SandboxPreferences,
  private val syncTimestampProvider: LongStore
) : BaseViewModel<Any>() {
  private lateinit var scope: CoroutineScope

  var result by bindField("-", BR.result)

  /**
   * Checks success, then error, then loading, and falls back to "?" when none of these holds.
   */
  private fun formatResult(result: Result<*>) =
    when {
      result.isSuccess -> "Success - ${result.data}"
      result.isError -> "Error - ${result.error}"
      result.isLoading -> "Loading"
      else -> "?"
    }

  var cacheEnabled = true
    private set

  var timeoutEnabled = true
    private set

  /**
   * Declared after both flags so buildDataHolder reads them as true here; placed above them, it
   * would read their default false.
   */
  private var dataHolder = buildDataHolder().build()

  private fun buildDataHolder(): DataHolder.Builder<String> =
    DataHolder
      .Builder<String>("data-holder")
      .withFetcher {
        Instant.now().toZonedDateTime().toString()
      }
      .let {
        if (cacheEnabled) {
          // The writer stores each new value in the preference, and the third lambda resets it to
          // an empty string.
          it.withReaderWriter(
            {
              sandboxPreferences.selectedOptionState
            },
            { updatedValue ->
              sandboxPreferences.selectedOptionState.value = updatedValue
            },
            {
              sandboxPreferences.selectedOptionState.value = ""
            }
          )
        } else {
          it
        }
      }
      .let {
        if (timeoutEnabled) {
          // Ten seconds gives a time-to-live of 10000 ms.
          it.withTimeToLive(TimeUnit.SECONDS.toMillis(10), syncTimestampProvider)
        } else {
          it
        }
      }

  fun onObserveClick() {
    cancelJobs(scope)
    scope.launch {
      // shouldRefresh = false leaves an expired value unrefetched here; only the periodic refresh
      // fetches.
      dataHolder.observe(firstFromCache = false, shouldRefresh = false)
        .collect { result = formatResult(it) }
    }
    refreshDataEvery5s()
  }

  fun onObserveFreshClick() {
    cancelJobs(scope)
    scope.launch {
      dataHolder.observe(firstFromCache = false, shouldRefresh = true)
        .collect { result = formatResult(it) }
    }
    refreshDataEvery5s()
  }

  fun setCacheEnabled(value: Boolean) {
    // Rebuilding the holder is what makes the new flag take effect; the result resets to "-".
    cacheEnabled = value
    result = "-"
    cancelJobs(scope)
    dataHolder = buildDataHolder().build()
  }

  fun setTimeoutEnabled(value: Boolean) {
    timeoutEnabled = value
    result = "-"
    cancelJobs(scope)
    dataHolder = buildDataHolder().build()
  }

  override fun activate() {
    super.activate()
    // SupervisorJob keeps one failing child from cancelling the other children.
    scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
  }

  override fun deactivate() {
    super.deactivate()
    // Cancelling the scope stops every collector and the refresh loop.
    scope.cancel()
  }

  fun onFetchClick() {
    cancelJobs(scope)
    scope.launch {
      result = dataHolder.get()
    }
  }

  fun onGetClick() {
    cancelJobs(scope)
    scope.launch {
      result = dataHolder.get()
    }
  }

  fun onObserveCachedThenFreshClick() {
    cancelJobs(scope)
    scope.launch {
      // firstFromCache = true lets a cached value reach result before the fresh fetch completes.
      dataHolder.observe(firstFromCache = true, shouldRefresh = true)
        .collect { result = formatResult(it) }
    }
    refreshDataEvery5s()
  }

  private fun refreshDataEvery5s() {
    scope.launch {
      // (1..1000).last() is 1000, so the loop runs 1000 times, about 5000 seconds in all.
      repeat((1..1000).last()) {
        delay(5000)
        dataHolder.get()
      }
    }
  }
}
