/*
 * A two-argument function type whose invoke operator allows call syntax.
 */
package us

interface p_2<in P1, in P2, out R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
