/*
 * Holds the shared function objects behind function-typed values, so alwaysTrue and noOp3 hand
 * them out without allocating.
 */
package app.util4

private val alwaysTruePredicate: (Any?) -> Boolean = AlwaysTrue

private val identity: (Any?) -> Any? = Identity
private val nullFunction: (Any?) -> Any? = NullFunction
private val noOpFunction1: (Any?) -> Unit = NoOpFunction1
private val noOpFunction2: (Any?, Any?) -> Unit = NoOpFunction2
private val noOpFunction3: (Any?, Any?, Any?) -> Unit = NoOpFunction3

/**
 * One instance serves every T, because it accepts Any?.
 */
fun <T> alwaysTrue(): (T) -> Boolean = alwaysTruePredicate

fun noOp3(): (Any?, Any?, Any?) -> Unit = noOpFunction3
