/*
 * Sorts a redirect URL into a deep-link result by comparing it with the expected callback URL.
 */
package app.deeplink2

import android.net.Uri

abstract class DeepLinkParser() {

    fun parse(url: String, callbackUrl: String): DeepLinkResult {
        return when {
            !url.startsWith(callbackUrl) -> DeepLinkResult.Ignored
            url == callbackUrl -> DeepLinkResult.Success
            hasQueryError(url) -> DeepLinkResult.Cancelled
            else -> toFailure(url)
        }
    }

    abstract fun toFailure(url: String): DeepLinkResult

    // True when the "error" query parameter is present but empty
    private fun hasQueryError(url: String): Boolean =
        Uri.parse(url).getQueryParameter("error").let { it != null && it.isEmpty() }
}
