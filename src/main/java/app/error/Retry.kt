package app.error

import app.arch.rx.GenericNetworkError
import app.arch.rx.toDisplayError

/** A failure worth trying again: one that reached no server (shown as the network error). */
fun Throwable.isRetryable(): Boolean = toDisplayError() == GenericNetworkError
