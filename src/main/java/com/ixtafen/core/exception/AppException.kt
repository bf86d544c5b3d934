/*
 * Base IOException for app errors, printing a trimmed trace: the error itself, any cause and at
 * most four frames.
 */
package com.ixtafen.core.exception

import java.io.IOException
import java.io.PrintWriter

abstract class AppException(message: String? = null): IOException(message) {

    /// Prints an abbreviated stack trace.
    override fun printStackTrace(s: PrintWriter) {
        synchronized(s) {
            s.println(this)

            if (cause != null) {
                s.println("\tcaused by $cause")
            }
            stackTrace.asSequence().take(4).forEach { s.println("\tat $it") }
            // A six-frame trace prints four frames and then one ellipsis line.
            if (stackTrace.size > 4) {
                s.println("\t...")
            }
        }
    }

    val errorName: String
        get() = this::class.simpleName ?: "AnonymousError"
}
