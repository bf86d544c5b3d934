/*
 * Holds exactly one of two values, tagged Left or Right.
 */
package app.store3

sealed class Either<out T, out R> {
    data class Left<out T, out R>(val value: T) : Either<T, R>()
    data class Right<out T, out R>(val value: R) : Either<T, R>()
}
