/*
 * Describes a reflective call target built on a Member, with its parameter and return types. It
 * also offers a check that an argument array matches the callable's arity before call is made.
 */
package reflect.calls

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface Callable2<out M : Member> {

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<Any?>): Any?

    fun getParameterTypes(): List<Type?>

    fun getMember(): M

    fun getReturnType(): Type

    object ArgumentChecks {
        @JvmStatic
        fun <M : Member> checkArgumentCount(callable: Callable2<M>, args: Array<Any?>) {
            val arity = CallableArity.arity(callable)
            // E.g. arity 2 with three arguments throws IllegalArgumentException: "Callable expects
            // 2 arguments, but 3 were provided."
            require(arity == args.size) { "Callable expects $arity arguments, but ${args.size} were provided." }
        }
    }
}
