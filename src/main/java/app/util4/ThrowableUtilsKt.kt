package app.util4

/**
 * Matched by name up the superclass chain, so subclasses count too.
 */
fun Throwable.isProcessCanceledException(): Boolean {
    var cls: Class<*>? = this.javaClass
    do {
        if (cls?.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException")
            return true

        cls = cls?.superclass
    } while (cls != null)

    return false
}

// Rethrows the given throwable as is; the declared return type only lets callers write "throw".
fun throwUnchecked(e: Throwable): RuntimeException {
    throw e
}
