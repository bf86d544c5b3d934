/*
 * Three-argument function type called through e, not invoke, so no call syntax.
 */
package us

interface q_2<in P1, in P2, in P3, out R> : Function<R> {
    fun e(p1: P1, p2: P2, p3: P3): R
}
