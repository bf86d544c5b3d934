package com.ixtafen.core.error.exception

import java.io.PrintWriter

/**
 * Indicates that an async call cannot be retried.
 */
class RetryRejectedException(cause: Throwable) : RuntimeException(cause) {

    /**
     * Narrowed to non-null because the constructor always receives a cause.
     */
    override val cause: Throwable
        get() = super.cause!!

    /**
     * Prints only this exception's toString; neither stack frames nor the cause's trace are
     * printed.
     */
    override fun printStackTrace(s: PrintWriter) = synchronized(s) {
        s.println(toString())
    }
}
