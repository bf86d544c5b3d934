/*
 * A shared function that ignores its argument and always returns null.
 */
package app.util4

internal object NullFunction : (Any?) -> Void? {
    override fun invoke(k: Any?): Void? = null
}
