/*
 * Starts suspend lambdas with a receiver right away in the caller's thread, without dispatching,
 * and routes what they produce. startUndispatched hands an immediate value or exception to the
 * completion continuation. undispatchedResult completes the scope coroutine itself and returns the
 * outcome to the caller. Both use the suspended helper to tell a real suspension from a finished
 * run.
 */
package app.coroutine

import coroutines.COMPLETING_WAITING_CHILDREN
import coroutines.CompletedExceptionally
import coroutines.unboxState

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startUndispatched(receiver: R, completion: Continuation<T>) {
	// The wrapper returned by the probe is both handed to the block and resumed below, so the same
	// continuation gets the result either way.
	val actualCompletion = probeCoroutineCreated(completion)
	val result = runCatching {
		val context = completion.context
		// The context's thread elements apply only while the block runs synchronously, and finally
		// restores them even if the block throws.
		val oldValue = updateThreadContext(context, null)
		try {
			startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
		} finally {
			restoreThreadContext(context, oldValue)
		}
	}
	// A suspended block resumes the completion itself later, so resuming it here as well would
	// complete it twice.
	if (result.suspended()) return
	// Both a returned value and an exception caught by runCatching reach the completion, the
	// exception as a failure.
	actualCompletion.resumeWith(result as Result<T>)
}

fun <T, R> ScopeCoroutine<T>.undispatchedResult(
	receiver: R,
	block: suspend R.() -> T
) : Any? {
	val result = runCatching {
		block.startCoroutineUninterceptedOrReturn(receiver, this)
	}
	if (result.suspended()) return COROUTINE_SUSPENDED
	// A failure of the block completes the coroutine exceptionally instead of being thrown directly
	val state = makeCompletingOnce(result.getOrElse { CompletedExceptionally(it) })
	// Completion waits for child coroutines, so the caller is told the coroutine suspended.
	if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
	// A failed state goes back to the caller as a thrown exception rather than a returned value.
	if (state is CompletedExceptionally) throw state.cause
	return state.unboxState()
}

/**
 * True only for a successful result that is the suspension marker, so a failed result counts as a
 * finished run.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun <R> Result<R>.suspended(): Boolean = map { it === COROUTINE_SUSPENDED }.getOrElse { false }
