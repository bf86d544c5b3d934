/*
 * Wraps one non-null reference; get and orNull both return it unchanged.
 */
package optional

import android.annotation.SuppressLint

/**
 * Implementation of an [Optional] containing a reference.
 */
@SuppressLint("CheckResult")
internal class Present<T : Any>(
    private val reference: T
) : Optional<T>() {

    override val isPresent: Boolean = true

    override fun get(): T {
        return reference
    }

    override fun orNull(): T {
        return reference
    }

    /**
     * Only the references are compared, so Present values with different type arguments but equal
     * contents are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Present<*>) {
            this.reference == other.reference
        } else false
    }

    /**
     * Adding the reference's hash keeps equal Present values at equal hashes.
     */
    override fun hashCode(): Int {
        return 0x598df91c + reference.hashCode()
    }

    override fun toString(): String {
        return "Optional.of($reference)"
    }
}
