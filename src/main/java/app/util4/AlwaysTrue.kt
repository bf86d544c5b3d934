/*
 * A single shared predicate that accepts every argument, including null.
 */
package app.util4

internal object AlwaysTrue : (Any?) -> Boolean {
    override fun invoke(k: Any?): Boolean = true
}
