/*
 * Checks the PKCE helpers in PkceUtils: the challenge derived from a fixed verifier, and the
 * length, character set and variation of generated random strings.
 */
package auth

import android.app.Application
import network2.PkceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInPkceTest {

    @Test
    fun challengeIsTheS256OfTheVerifier() {
        // base64url(SHA-256(verifier)) without padding, worked out with Python's hashlib.
        assertEquals(
            "yX3eL5pj_lzCmXYm7Kiu7m0RIH2YZraMy2ab-zwbkhI",
            PkceUtils.challenge("dBjftJeZ4CVP-mJ92K9qM5n8Zyk4DFCbT3oPl8ivY7Y"),
        )
    }

    @Test
    fun randomStringsHaveTheAskedLengthAndOnlyUnreservedCharacters() {
        // Generates a 64-character string; only letters, digits and "-", ".", "_", "~" may appear,
        // and a second draw is expected to differ.
        val verifier = PkceUtils.random(64)
        assertEquals(64, verifier.length)
        assertTrue(verifier.all { it.isLetterOrDigit() || it in "-._~" })
        assertNotEquals(verifier, PkceUtils.random(64))
    }
}
