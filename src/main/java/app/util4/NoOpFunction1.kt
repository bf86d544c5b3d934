/*
 * A shared one-argument function that ignores its argument and returns Unit.
 */
package app.util4

internal object NoOpFunction1 : (Any?) -> Unit {
    override fun invoke(param1: Any?) = consume(param1)

    fun consume(param1: Any?) = Unit

}
