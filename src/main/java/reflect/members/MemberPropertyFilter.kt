package reflect.members

import ct.b_2
import ct.k_2
import ft.f_2
import ft.h_2

/**
 * Returns the member properties of this class that are not extensions.
 */
@Suppress("UNCHECKED_CAST")
fun <T> b_2<T>.memberProperties(): Collection<k_2<T, *>> {
    // Extension properties are dropped by the isNotExtension filter before the cast to k_2.
    return ((this as h_2<*>).B()() as h_2.a_2)
        .g()
        .filter(::isNotExtension)
        .filterIsInstance<k_2<T, *>>()
}

/**
 * Treats a non-null n().u0() as marking an extension property.
 */
private fun f_2<*>.isExtension() = n().u0() != null
private fun f_2<*>.isNotExtension() = !isExtension()
