/*
 * Unchecked exception whose message joins its three strings, each quoted, on one line.
 */
package dk.meldenia.coopplus.auth.domain

class AuthApiException(
    private val error: String,
    private val description: String,
    private val hint: String,
) : RuntimeException() {
    override val message: String
        get() = "AuthApiException error: '$error' description: '$description' hint: '$hint'"
}
