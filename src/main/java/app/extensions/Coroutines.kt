/*
 * Coroutine and Flow helpers for launching with optional error and completion callbacks, pairing
 * the latest values of two flows, replacing an upstream failure with a final value, and polling an
 * action on a fixed delay.
 */
package app.extensions

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun CoroutineScope.launchWithHandlers(
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit)?,
    onComplete: (() -> Unit)?
) {
    // Without onError, EmptyCoroutineContext adds nothing, and failures fall to the scope's own
    // handling.
    val exceptionHandler = onError?.let { throwableHandler ->
        CoroutineExceptionHandler { _, throwable -> throwableHandler(throwable) }
    } ?: EmptyCoroutineContext

    val job = launch(exceptionHandler) { this.block() }

    // The callback runs after success, failure or cancellation alike.
    onComplete?.let { completion ->
        job.invokeOnCompletion { completion() }
    }
}


fun <T1, T2> Flow<T1>.combineWith(flow2: Flow<T2>): Flow<Pair<T1, T2>> =
    combine(flow2) { a, b -> Pair(a, b) }

/**
 * Only upstream errors are caught, and the flow ends after emitting the mapped value.
 */
fun <T> Flow<T>.onErrorReturn(mapper: (Throwable) -> T): Flow<T> =
    catch { e -> emit(mapper(e)) }

fun <T> repeatAsFlow(period: Long, action: suspend () -> T): Flow<T> = flow {
    // The first value is emitted at once, with period waited after each one. Cancelling the
    // collector ends the loop.
    while (currentCoroutineContext().isActive) {
        emit(action())
        delay(period)
    }
}
