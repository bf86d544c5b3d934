/*
 * Outcomes of parsing a callback URL; only Failure carries an error to show.
 */
package app.deeplink2

import app.arch.rx.DisplayableError

sealed class DeepLinkResult {
    object Success : DeepLinkResult()
    object Cancelled : DeepLinkResult()
    class Failure(val error: DisplayableError) : DeepLinkResult()
    object Ignored : DeepLinkResult()
}
