/*
 * A shared three-argument function that ignores all of its arguments and returns Unit.
 */
package app.util4

internal object NoOpFunction3 : (Any?, Any?, Any?) -> Unit {
    override fun invoke(param1: Any?, param2: Any?, param3: Any?) = consume(param1, param2, param3)

    fun consume(param1: Any?, param2: Any?, param3: Any?) = Unit
}
