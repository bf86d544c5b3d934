package newsfeed.mapper

import app.newsfeed.NewsFeedModel
import app.newsfeed.NewsFeedPromoModel
import app.newsfeed.NewsFeedTextModel
import app.newsfeed.NewsFeedTileModel
import app.newsfeed.NewsFeedVideoModel
import app.newsfeed2.NewsFeedImage
import app.newsfeed2.NewsFeedItem
import app.newsfeed2.NewsFeedPurchase
import app.newsfeed2.NewsFeedText
import app.newsfeed2.NewsFeedVideo

/**
 * Maps each element in list order; one unsupported subtype makes the whole call throw.
 */
fun List<NewsFeedModel>.toModels(): List<NewsFeedItem> = this.map { it.toFeedModel() }

/**
 * Only the four listed subtypes are mapped; any other NewsFeedModel throws
 * IllegalArgumentException.
 */
fun NewsFeedModel.toFeedModel(): NewsFeedItem = when (this) {
    is NewsFeedTileModel -> toTileModel()
    is NewsFeedPromoModel -> toPromoModel()
    is NewsFeedVideoModel -> toHeroModel()
    is NewsFeedTextModel -> toTextModel()
    else -> throw IllegalArgumentException("Unknown News Feed item")
}

/**
 * Tile items become text feed items, carrying only the title, top message and button text from
 * their details.
 */
fun NewsFeedTileModel.toTileModel() = NewsFeedText(
        id = id(),
        feedType = feedType(),
        order = order(),
        publishDate = publishDate(),
        title = title(),
        detailsTitle = details().title(),
        detailsMessage = details().topMessage(),
        detailsButtonText = details().buttonText()
)

/**
 * Promo items become image items; the details id is passed on as the image url.
 */
fun NewsFeedPromoModel.toPromoModel() = NewsFeedImage(
        id = id(),
        feedType = feedType(),
        order = order(),
        publishDate = publishDate(),
        title = title(),
        detailsOrder = details().order(),
        detailsType = details().feedType(),
        detailsDate = details().publishDate(),
        detailsTitle = details().title(),
        detailsUrl = details().id()
)

/**
 * Video items become video feed items; the details bottom message becomes the title and the top
 * message the subtitle.
 */
fun NewsFeedVideoModel.toHeroModel() = NewsFeedVideo(
        id = id(),
        feedType = feedType(),
        order = order(),
        publishDate = publishDate(),
        title = title(),
        detailsOrder = details().order(),
        detailsImageUrl = details().imageUrl(),
        detailsVideoId = details().videoUrl(),
        detailsTitle = details().bottomMessage(),
        detailsUrl = details().externalUrl(),
        detailsSubtitle = details().topMessage()
)

/**
 * Text items become purchase items; seen always starts as null here.
 */
fun NewsFeedTextModel.toTextModel() = NewsFeedPurchase(
        id = id(),
        feedType = feedType(),
        order = order(),
        publishDate = publishDate(),
        title = title(),
        detailsMessage = details().topMessage(),
        detailsStoreId = details().storeId(),
        detailsReceiptId = details().receiptId(),
        detailsStoreUi = details().store(),
        seen = null
)
