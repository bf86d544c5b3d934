/*
 * Concrete ResourceError whose string resource ids and format arguments come from the constructor,
 * using the default button text unless one is passed.
 */
package app.arch.rx

import core.serialization.StringIds

open class DefaultResourceError(
    override val titleResId: Int,
    override val bodyResId: Int,
    override val buttonResId: Int = StringIds.defaultButtonText,
    override val bodyArgs: Array<out Any>? = null,
    override val titleArgs: Array<out Any>? = null,
) : ResourceError {
    override fun toString(): String = this::class.java.simpleName
}
