/*
 * A shared function that returns its argument unchanged, null included.
 */
package app.util4

internal object Identity : (Any?) -> Any? {
    override fun invoke(k: Any?): Any? = k
}
