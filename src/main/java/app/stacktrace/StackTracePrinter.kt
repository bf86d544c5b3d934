/*
 * Renders a throwable's stack trace, causes included, as a string through a StringWriter.
 */
package app.stacktrace

import java.io.PrintWriter
import java.io.StringWriter

object StackTracePrinter {
    fun format(throwable: Throwable): String {
        val stringWtr = StringWriter()
        throwable.printStackTrace(PrintWriter(stringWtr))
        return stringWtr.toString()
    }
}
