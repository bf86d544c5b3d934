/*
 * A zero-argument function type whose invoke operator allows call syntax.
 */
package us

interface a_2<out R> : Function<R> {
    operator fun invoke(): R
}
