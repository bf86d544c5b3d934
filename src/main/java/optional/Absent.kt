/*
 * The empty Optional, kept as one shared instance that every typed absent value reuses.
 */
package optional

import android.annotation.SuppressLint

@SuppressLint("CheckResult")
internal class Absent<T> private constructor() : Optional<T>() {

    companion object {
        private val INSTANCE = Absent<Any>()

        fun absent(): Absent<Any> = INSTANCE

        /**
         * The unchecked cast works because type arguments are erased and get never yields a T.
         */
        fun <T> withType(): Optional<T> {
            @Suppress("UNCHECKED_CAST")
            return absent() as Optional<T>
        }
    }

    override val isPresent: Boolean = false

    override fun get(): T {
        throw IllegalStateException("Optional.get() cannot be called on an absent value")
    }

    override fun orNull(): T? {
        return null
    }

    /**
     * Identity comparison suffices since all absent values are the single INSTANCE.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return 0x79a31aac
    }

    override fun toString(): String {
        return "Optional.absent()"
    }
}
