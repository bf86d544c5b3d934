/*
 * Checks that CampaignContentParser.convert gives equal results whether the content comes as
 * Gson's untyped map or as a JsonObject. It also checks that null or non-object input gives an
 * empty CampaignContent.
 */
package campaign

import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** How the untyped "campaignContent" of coupons and tickets becomes the offer's texts. */
class CampaignContentParserTest {

    private val parser = CampaignContentParser()

    @Test
    fun gsonMapsAndJsonObjectsGiveTheSameContent() {
        val json = """{"title":"Coffee 500 g","description":"One bag","unit":"kg","code":"C-1"}"""
        val fromMap = parser.convert(Gson().fromJson(json, Any::class.java))
        val fromObject = parser.convert(Gson().fromJson(json, JsonObject::class.java))

        // The JSON has no value for the second constructor argument, so it comes out null.
        assertEquals(CampaignContent("Coffee 500 g", null, "One bag", "C-1", "kg"), fromMap)
        assertEquals(fromMap, fromObject)
        // A unit is present, so isPerUnit is true; a null unit (below) makes it false.
        assertTrue(fromMap.isPerUnit)
    }

    @Test
    fun missingOrUnreadableContentIsEmpty() {
        assertEquals(CampaignContent(), parser.convert(null))
        assertEquals(CampaignContent(), parser.convert("just text"))
        val noUnit = parser.convert(Gson().fromJson("""{"title":"Juice","unit":null}""", JsonObject::class.java))
        assertNull(noUnit.unit)
        assertFalse(noUnit.isPerUnit)
    }
}
