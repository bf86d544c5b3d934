/*
 * A one-argument function type whose invoke operator allows call syntax.
 */
package us

interface l_2<in P1, out R> : Function<R> {
    operator fun invoke(p1: P1): R
}
