package app.remoteconfig

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Remote config entries become the web service configs that every web API is built from.
 */
class RemoteConfigMappingTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun endpointEntryBecomesServiceConfigWithDefaults() {
        val entry = mapOf(
            "baseUrl" to "https://api.example.com/feed",
            "auth" to mapOf("audiences" to listOf("feed", "profile")),
            "readTimeout" to 2500,
        )

        val config = entry.decodeConfig(json)

        assertEquals("https://api.example.com/feed", config.baseUrl)
        assertEquals(setOf("feed", "profile"), config.audiences)
        assertEquals(2500L, config.readTimeout)
        // Missing values get the defaults: no key, 10 s write timeout.
        assertEquals(null, config.subscriptionKey)
        assertEquals(10000L, config.writeTimeout)
    }

    @Test
    fun endpointWithoutAuthHasNoAudiences() {
        val config = mapOf("baseUrl" to "https://x.example.com/", "subscriptionKey" to "k1").decodeConfig(json)
        assertEquals(emptySet<String>(), config.audiences)
        assertEquals("k1", config.subscriptionKey)
    }
}
