package us

import js.g_2

/**
 * One-argument form whose parameter is contravariant and whose result is covariant.
 */
interface l_2<in P1, out R> : g_2<R> {
    operator fun invoke(p1: P1): R
}
