/*
 * Resolves each URL to itself and emits it unchanged as a Single.
 */
package app.ui.defaults

import app.display.RedirectResolver
import io.reactivex.Single

class UrlSingleFactory : RedirectResolver {
    override fun resolve(url: String): Single<String> = Single.just(url)
}
