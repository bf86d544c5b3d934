package us

import js.g_2

/**
 * Zero-argument form, called with invoke() and returning R.
 */
interface a_2<out R> : g_2<R> {
    operator fun invoke(): R
}
