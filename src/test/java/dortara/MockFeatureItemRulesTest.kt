package dortara

import com.ixtafen.core.features.Feature
import features.MockFeature
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The features screen's config field: edited text goes back as a boolean, a whole number, a decimal
 * or plain text, and a config of one "config" entry is shown as its plain value.
 */
class MockFeatureItemRulesTest {

    private object Sample : Feature

    @Test
    fun editedConfigIsReadByItsForm() {
        val sent = mutableListOf<Map<String, Any>>()
        val item = MockFeatureItem(Json, MockFeature(Sample, realConfig = mapOf("config" to 3L)),
            { _, _ -> }, {}, { _, config -> sent += config }, {})
        assertEquals("3", item.mockConfig)
        for (text in listOf("true", "5", "2.5", "abc")) {
            item.mockConfig = text
            item.notifyConfigChanged()
        }
        assertEquals(listOf<Any>(true, 5L, 2.5, "abc"), sent.map { it.getValue("config") })
    }
}
