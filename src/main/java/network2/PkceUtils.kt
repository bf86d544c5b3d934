package network2

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * PKCE helpers (RFC 7636) for the sign-in's authorization-code flow: random state, nonce and code
 * verifier strings, and the S256 code challenge of a verifier.
 */
object PkceUtils {

    /** The unreserved characters RFC 7636 allows in a code verifier. */
    private const val CHARSET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"

    private val secureRandom = SecureRandom()

    fun random(length: Int): String =
        (1..length).map { CHARSET[secureRandom.nextInt(CHARSET.length)] }.joinToString("")

    /** BASE64URL(SHA-256(ASCII(verifier))) without padding. */
    fun challenge(codeVerifier: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII))
        return Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
}
