/*
 * Checks how token expiry and the user id are read. IdTokenParser reads exp and userId from the
 * middle, Base64url part of a hand-built JWT and compares exp with the current epoch second.
 * AuthTokenExtended counts expiry from its stored auth time plus the token's expiresIn. Each test
 * builds its times from the clock, so every case sits 600 or 100 seconds away from the boundary.
 */
package auth2

import android.app.Application
import android.util.Base64
import network2.AuthToken
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRulesTest {

    /**
     * The three parts are joined with dots and encoded as URL-safe, unwrapped, unpadded Base64, as
     * in a real JWT; the third part is a plain word, so these tests pass only if the parser reads
     * the payload without checking a signature.
     */
    private fun jwt(payload: String): String {
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        val header = Base64.encodeToString("""{"alg":"HS256"}""".toByteArray(), flags)
        val body = Base64.encodeToString(payload.toByteArray(), flags)
        return "$header.$body.signature"
    }

    private fun nowSeconds() = System.currentTimeMillis() / 1000

    @Test
    fun idTokenExpiryAndUserIdComeFromThePayload() {
        val live = jwt("""{"exp":${nowSeconds() + 600},"userId":"member-7"}""")
        val dead = jwt("""{"exp":${nowSeconds() - 600},"userId":"member-7"}""")
        assertFalse(IdTokenParser.isExpired(live))
        assertTrue(IdTokenParser.isExpired(dead))
        assertEquals("member-7", IdTokenParser.getUserId(live))
    }

    @Test(expected = JSONException::class)
    fun idTokenWithoutExpClaimFailsTheCheck() {
        // With no exp claim, reading the payload throws JSONException instead of giving an answer;
        // the expected attribute makes the test fail if the call returns normally.
        IdTokenParser.isExpired(jwt("""{"userId":"member-7"}"""))
    }

    @Test
    fun storedTokenExpiresAfterAuthTimePlusLifetime() {
        val token = AuthToken(accessToken = "a", expiresIn = 3600)
        // An auth time 3500 s ago with a 3600 s lifetime leaves 100 s, so the token is fresh; 3700
        // s ago puts it 100 s past expiry.
        val fresh = AuthTokenExtended(token, setOf("aud"), setOf("openid"), nowSeconds() - 3500)
        val old = AuthTokenExtended(token, setOf("aud"), setOf("openid"), nowSeconds() - 3700)
        assertFalse(fresh.isExpired())
        assertTrue(old.isExpired())
    }
}
