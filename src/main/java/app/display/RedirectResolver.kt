/*
 * Turns a URL into another URL string, delivered once through a Single.
 */
package app.display

import io.reactivex.Single

interface RedirectResolver {

    fun resolve(url: String): Single<String>

}
