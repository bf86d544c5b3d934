package com.ixtafen.core.error.exception

import java.io.PrintWriter

/**
 * Indicates that the state of an api request is unknown.
 */
class UnknownStateException(cause: Throwable) : RuntimeException(cause) {

    /**
     * Non-null because the constructor requires a cause, so the !! cannot fail.
     */
    override val cause: Throwable
        get() = super.cause!! // cause always exists for this exception

    /**
     * Prints a single line, leaving out stack frames and the cause's trace.
     */
    override fun printStackTrace(s: PrintWriter) = synchronized(s) {
        s.println(toString())
    }
}
