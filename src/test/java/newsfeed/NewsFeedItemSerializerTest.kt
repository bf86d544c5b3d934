/*
 * Decodes news feed JSON lists through the item serializer and checks which model each item
 * becomes. The Json here is set up like the app's, with an ISO Instant contextual serializer and
 * unknown keys ignored. It reads bodies built by item, which wraps a details object in the shared
 * fields. Each test casts the decoded items to the model their feedType names. An unrecognised
 * feedType becomes an unknown model without failing its neighbours, while an item with no feedType
 * fails the whole decode.
 */
package newsfeed

import app.newsfeed.NewsFeedImageModel
import app.newsfeed.NewsFeedList
import app.newsfeed.NewsFeedPurchaseModel
import app.newsfeed.NewsFeedTextModel
import app.newsfeed.NewsFeedUnknownModel
import app.newsfeed.NewsFeedVideoModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Instant

class NewsFeedItemSerializerTest {

    /** The app's Json registers a contextual Instant serializer (ISO text); this test does the same. */
    private object IsoInstant : KSerializer<Instant> {
        override val descriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)
        override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())
        override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())
    }

    /**
     * The contextual entry is what turns publishDate text into an Instant, and ignoreUnknownKeys
     * lets JSON fields a model does not declare be skipped instead of failing the decode.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        serializersModule = SerializersModule { contextual(Instant::class, IsoInstant) }
    }

    /**
     * The id is the type plus "-1", so "Poll" gives "Poll-1". details is spliced in raw, so the
     * caller must pass valid JSON.
     */
    private fun item(type: String, details: String) =
        """{"id":"$type-1","feedType":"$type","publishDate":"2026-12-01T10:00:00Z","title":"t","order":1,"details":$details}"""

    @Test
    fun eachFeedTypeIsDecodedIntoItsModel() {
        val body = """{"items":[
            ${item("Text", """{"topMessage":"hello"}""")},
            ${item("Image", """{"imageUrl":"https://img"}""")},
            ${item("Video", """{"imageUrl":"https://img","videoUrl":"https://vid"}""")},
            ${item("Purchase", """{"buttonText":"Rate","storeId":"s1","receiptId":"r1"}""")}
        ]}"""
        val items = json.decodeFromString(NewsFeedList.serializer(), body).items

        assertEquals("hello", (items[0] as NewsFeedTextModel).details.topMessage)
        assertEquals("https://img", (items[1] as NewsFeedImageModel).details.imageUrl)
        assertEquals("https://vid", (items[2] as NewsFeedVideoModel).details.videoUrl)
        val purchase = items[3] as NewsFeedPurchaseModel
        assertEquals("r1", purchase.details.receiptId)
        // publishDate equals Instant.parse of the same text, which shows that IsoInstant did the
        // decoding.
        assertEquals(Instant.parse("2026-12-01T10:00:00Z"), purchase.publishDate)
    }

    @Test
    fun unknownFeedTypeDoesNotFailTheList() {
        // The unknown Poll item comes first, so the Text item after it checks that decoding
        // carries on past it.
        val body = """{"items":[${item("Poll", """{"question":"?"}""")},${item("Text", """{"topMessage":"x"}""")}]}"""
        val items = json.decodeFromString(NewsFeedList.serializer(), body).items

        assertEquals(NewsFeedUnknownModel("Poll-1", "Poll"), items[0])
        assertTrue(items[1] is NewsFeedTextModel)
    }

    /**
     * With no feedType no model can be chosen, and the failure surfaces as a NullPointerException
     * for the whole list rather than as an unknown item.
     */
    @Test(expected = NullPointerException::class)
    fun itemWithoutFeedTypeFailsTheDecode() {
        json.decodeFromString(NewsFeedList.serializer(), """{"items":[{"id":"1","title":"t"}]}""")
    }
}
