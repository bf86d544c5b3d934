/*
 * Holds either a value or nothing; the internal constructor limits subclasses to this module,
 * where Present and Absent fill it.
 */
package optional

import java.io.Serializable

abstract class Optional<T> internal constructor() : Serializable {

    abstract val isPresent: Boolean

    abstract fun get(): T

    abstract fun orNull(): T?

    companion object Factory {

        // A null argument maps to the shared absent value.
        fun <T : Any> fromNullable(nullableReference: T?): Optional<T> =
            if (nullableReference == null) absent() else Present(nullableReference)

        fun <T> absent(): Optional<T> {
            return Absent.withType()
        }

        fun <T : Any> of(reference: T): Optional<T> {
            return Present(reference)
        }
    }
}
