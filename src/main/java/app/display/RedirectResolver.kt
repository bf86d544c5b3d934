package app.display

import io.reactivex.a0_2

/**
 * Resolves a URL asynchronously into another URL string.
 */
interface RedirectResolver {

    fun resolve(url: String): a0_2<String>

}
