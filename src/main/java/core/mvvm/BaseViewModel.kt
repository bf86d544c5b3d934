package core.mvvm

import androidx.databinding.BaseObservable
import app.data.Result
import app.data.isError
import app.extensions.launchWithHandlers
import com.ixtafen.core.arch.mvvm.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Composes ViewModel abilities.
 */
open class BaseViewModel<C> protected constructor() : BaseObservable(), ViewModel {

  /**
   * Scope that is cancelled when the view model becomes inactive and recreated when it becomes active.
   */
  private lateinit var onInactiveScope: CoroutineScope

  /**
   * Replaced by a new container on each INACTIVE to ACTIVE switch, since a disposed
   * CompositeDisposable disposes anything added later.
   */
  private var inactiveDisposables: CompositeDisposable = CompositeDisposable()

  private var destroyDisposables: CompositeDisposable = CompositeDisposable()

  /**
   * One scope for the whole lifetime; SupervisorJob keeps one failed child from cancelling the
   * others.
   */
  private val destroyScope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

  override var state: ViewModel.State = ViewModel.State.INACTIVE
    protected set

  /**
   * Cleared in onDestroy, so callbacks after destruction become no-ops through safe calls.
   */
  var userData: C? = null

  /**
   * Moves an inactive view model to active and prepares fresh inactive-bound containers.
   */
  override fun activate() {
    // Requires INACTIVE; calling it twice throws.
    if (state != ViewModel.State.INACTIVE) throw IllegalStateException("View model was already active: $this")
    state = ViewModel.State.ACTIVE
    // Fresh containers are needed because the previous ones were disposed or cancelled on the last
    // switch to inactive.
    inactiveDisposables = CompositeDisposable()
    onInactiveScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
  }

  /**
   * Moves an active view model to inactive and releases everything bound to the inactive lifecycle.
   */
  override fun deactivate() {
    // Requires ACTIVE; onInactiveScope exists only after activate has run once.
    if (state != ViewModel.State.ACTIVE) throw IllegalStateException("View model was not active: $this")
    state = ViewModel.State.INACTIVE
    // Everything bound to the inactive lifecycle is released after the state changes.
    inactiveDisposables.dispose()
    onInactiveScope.cancel()
  }

  /**
   * Collects the flow in [destroyScope]; error results and exceptions go to [onError], other items to [onSuccess].
   */
  fun <T> Flow<T>.disposeOnDestroy(onSuccess: suspend (T) -> Unit, onError: (Throwable) -> Unit): Job =
    onEach { result ->
      if (result is Result<*> && result.isError) {
        // An error result is expected to carry a non-null error; a null one throws here and is
        // routed to onError by catch.
        onError(result.error!!)
      } else {
        onSuccess(result)
      }
    }.catch { throwable ->
      onError(throwable)
    }.launchIn(destroyScope)

  /**
   * Collects the flow in [onInactiveScope]; error results and exceptions go to [onError], other items to [onSuccess].
   */
  fun <T> Flow<T>.disposeOnInactive(onSuccess: suspend (T) -> Unit, onError: (Throwable) -> Unit): Job =
    onEach { result ->
      if (result is Result<*> && result.isError) {
        onError(result.error!!)
      } else {
        onSuccess(result)
      }
    }.catch { throwable ->
      onError(throwable)
    }.launchIn(onInactiveScope)

  override fun onDestroy() {
    // A second destroy throws instead of being ignored.
    if (state == ViewModel.State.DESTROYED) throw IllegalStateException("View model was destroyed: $this")
    state = ViewModel.State.DESTROYED
    // Dropped first, so the callback target is gone before subscriptions are torn down.
    userData = null
    destroyDisposables.dispose()
    destroyScope.cancel()
  }

  /**
   * Cancels the job of the given [CoroutineScope], so all coroutines under scope are cancelled.
   */
  protected fun cancelScope(scope: CoroutineScope) {
    // A scope without a Job in its context is left untouched.
    val job: Job? = scope.coroutineContext.get(Job)
    job?.cancel()
  }

  /**
   * Cancels the coroutines running in [scope] and keeps the scope itself, so it can launch again.
   */
  protected fun cancelJobs(scope: CoroutineScope) {
    scope.coroutineContext.cancelChildren()
  }

  protected open fun Disposable.disposeOnDestroy(): Disposable {
    destroyDisposables.add(this)
    return this
  }

  protected open fun Disposable.disposeOnInactive(): Disposable {
    inactiveDisposables.add(this)
    return this
  }

  /**
   * Launches given [block] in [destroyScope], that dies if [onDestroy] is called.
   */
  protected fun launchUntilOnDestroy(
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
  ) {
    destroyScope.launchWithHandlers(block, onError, onFinally)
  }

  /**
   * Launches given [block] in [onInactiveScope], that dies when the view model becomes inactive.
   */
  protected fun launchUntilOnInactive(
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
  ) {
    // Throws if the view model has never been switched to ACTIVE, because onInactiveScope is still
    // uninitialised.
    onInactiveScope.launchWithHandlers(block, onError, onFinally)
  }
}
