/*
 * Carries an app-side error and optional cause, and prints a shortened trace.
 */
package dk.meldenia.coopplus.core.error.exception

import java.io.PrintWriter

import errors.ApiError

/**
 * Base exception for all errors triggered by application.
 */
open class AppException(
    val error: ApiError,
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
        // Only the first four frames are printed; with ten frames the output shows four "at" lines
        // followed by a single ellipsis line.
        trace.take(4).forEach { s.println("\tat $it") }
        if (trace.size > 4) {
            s.println("\t...")
        }
    }
}
