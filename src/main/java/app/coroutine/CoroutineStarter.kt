/*
 * Starts coroutines through the context's interceptor with a cancellable first resume. If starting
 * throws, the completion is resumed with that failure and the exception is rethrown to the caller.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

@OptIn(InternalCoroutinesApi::class)
fun Continuation<Unit>.startCoroutine(completion: Continuation<*>) {
	try {
		// Resuming with Unit runs the body from its beginning on whatever the intercepted
		// continuation dispatches to.
		intercepted().resumeCancellableWith(Result.success(Unit))
	} catch (e: Throwable) {
		resumeWithException(completion, e)
	}
}

@OptIn(InternalCoroutinesApi::class)
fun <R : Any?, T> (suspend R.() -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) {
	try {
		// The coroutine is built from the block and receiver, then intercepted, and
		// onCancellation, if given, is passed on to the cancellable resume.
		createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
	} catch (e: Throwable) {
		resumeWithException(completion, e)
	}
}

// Reports the failure to the continuation and rethrows it to the caller.
private fun resumeWithException(continuation: Continuation<*>, exception: Throwable) {
	continuation.resumeWith(Result.failure(exception))
	throw exception
}
