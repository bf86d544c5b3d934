package com.ixtafen.core.error.exception

import app.arch.rx.DisplayableError
import java.io.PrintWriter

/**
 * Base exception for errors raised by the application that carry the error to show.
 */
open class AppException(
    val error: DisplayableError,
    val errorMessage: String?,
    cause: Throwable? = null
) : RuntimeException(cause) {

    override val message: String
        get() = "App Error: error=$error, message=$errorMessage"

    override fun printStackTrace(s: PrintWriter) = synchronized(s) {
        s.println(toString())
        if (cause != null) {
            s.println("\tcaused by $cause")
        }
        val trace = stackTrace
        // Only the first four frames are printed; a longer trace ends with "...".
        trace.take(4).forEach { s.println("\tat $it") }
        if (trace.size > 4) {
            s.println("\t...")
        }
    }
}
