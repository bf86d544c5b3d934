package reflect.calls

/**
 * The number of arguments a [Callable2] takes: one per parameter type.
 */
object CallableArity {
    @JvmStatic
    fun arity(callable: Callable2<*>): Int = callable.getParameterTypes().size
}
