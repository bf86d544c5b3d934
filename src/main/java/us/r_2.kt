package us

import js.g_2

/**
 * Four-argument form whose call is named g rather than invoke.
 */
interface r_2<in P1, in P2, in P3, in P4, out R> : g_2<R> {
    fun g(p1: P1, p2: P2, p3: P3, p4: P4): R
}
