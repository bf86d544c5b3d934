/*
 * A shared two-argument function that ignores both arguments and returns Unit.
 */
package app.util4

internal object NoOpFunction2 : (Any?, Any?) -> Unit {
    override fun invoke(param1: Any?, param2: Any?) = consume(param1, param2)

    fun consume(param1: Any?, param2: Any?) = Unit
}
