/*
 * Exposes an optional underlying Throwable for objects that may carry a failure.
 */
package exceptions

interface ThrowableSource {

    val cause: Throwable?
}
