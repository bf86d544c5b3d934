/*
 * Checks the toModels mapping from decoded news feed models to feed items. Each model type becomes
 * its matching item with its details fields copied over, and the input order is kept. A purchase
 * item's store is left null. A list holding an unknown model cannot be mapped and throws
 * IllegalArgumentException.
 */
package newsfeed.mapper

import app.newsfeed.NewsFeedImageDetailsModel
import app.newsfeed.NewsFeedImageModel
import app.newsfeed.NewsFeedPurchaseDetailsModel
import app.newsfeed.NewsFeedPurchaseModel
import app.newsfeed.NewsFeedTextDetailsModel
import app.newsfeed.NewsFeedTextModel
import app.newsfeed.NewsFeedUnknownModel
import app.newsfeed.NewsFeedVideoDetailsModel
import app.newsfeed.NewsFeedVideoModel
import app.newsfeed2.NewsFeedImage
import app.newsfeed2.NewsFeedPurchase
import app.newsfeed2.NewsFeedText
import app.newsfeed2.NewsFeedVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.Instant

class NewsFeedMapperTest {

    private val date = Instant.parse("2026-12-01T10:00:00Z")

    @Test
    fun eachModelBecomesItsFeedItemWithItsDetails() {
        // One model of each mappable type, each with a distinct id so the order check at the end
        // can tell them apart.
        val items = listOf(
            NewsFeedTextModel("1", "Text", date, "t", 1, NewsFeedTextDetailsModel("top", "More", "https://x")),
            NewsFeedImageModel("2", "Image", date, "i", 2, NewsFeedImageDetailsModel(imageUrl = "https://img")),
            NewsFeedVideoModel("3", "Video", date, "v", 3,
                NewsFeedVideoDetailsModel(topMessage = "above", bottomMessage = "below", imageUrl = "https://img", videoUrl = "https://vid")),
            NewsFeedPurchaseModel("4", "Purchase", date, "p", 4, NewsFeedPurchaseDetailsModel(null, "Rate", "s1", "r1"))
        ).toModels()

        val text = items[0] as NewsFeedText
        // The three values are compared as one list, so a swap between topMessage, buttonText and
        // externalUrl fails a single assertion.
        assertEquals(listOf("top", "More", "https://x"), listOf(text.topMessage, text.buttonText, text.externalUrl))
        assertEquals("https://img", (items[1] as NewsFeedImage).imageUrl)
        val video = items[2] as NewsFeedVideo
        assertEquals(listOf("above", "below", "https://vid"), listOf(video.topMessage, video.bottomMessage, video.videoUrl))
        val purchase = items[3] as NewsFeedPurchase
        assertEquals(listOf("s1", "r1", "Rate"), listOf(purchase.storeId, purchase.receiptId, purchase.buttonText))
        assertNull("the store is attached later by the use case", purchase.store)
        assertEquals(listOf("1", "2", "3", "4"), items.map { it.id })
    }

    /**
     * An unknown model, which the decoder keeps in its list, has no feed item here, so mapping it
     * throws rather than skipping it.
     */
    @Test(expected = IllegalArgumentException::class)
    fun unknownItemCannotBeMapped() {
        listOf(NewsFeedUnknownModel("9", "Poll")).toModels()
    }
}
