/*
 * Function that returns its input unchanged, used as a pass-through map step.
 */
package dk.meldenia.coopplus.dalnevio.web

import io.reactivex.functions.Function

internal class IdentityMapper<T> : Function<T, T> {
    override fun apply(t: T) = t
}
