/*
 * Four-argument function type called through g, not invoke, so no call syntax.
 */
package us

interface r_2<in P1, in P2, in P3, in P4, out R> : Function<R> {
    fun g(p1: P1, p2: P2, p3: P3, p4: P4): R
}
