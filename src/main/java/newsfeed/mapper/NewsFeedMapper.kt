/*
 * Converts feed models into the app's feed item types by checking each model's concrete subtype.
 * The list extension passes every element to toFeedModel, which hands it to one of four
 * converters. Each converter copies the shared header fields (id, feed type, order, publish date
 * and title) and flattens the model's nested details into top-level fields. A model of any other
 * subtype throws, so lists must hold only the four mapped kinds. Purchases leave this mapping with
 * a null store.
 */
package newsfeed.mapper

import app.newsfeed.NewsFeedImageModel
import app.newsfeed.NewsFeedItemModel
import app.newsfeed.NewsFeedPurchaseModel
import app.newsfeed.NewsFeedTextModel
import app.newsfeed.NewsFeedVideoModel
import app.newsfeed2.NewsFeedImage
import app.newsfeed2.NewsFeedItem
import app.newsfeed2.NewsFeedPurchase
import app.newsfeed2.NewsFeedText
import app.newsfeed2.NewsFeedVideo

/**
 * Keeps the input's order and size, and an empty list gives an empty list; one unmappable element
 * aborts the whole call with no partial result.
 */
fun List<NewsFeedItemModel>.toModels(): List<NewsFeedItem> = this.map { it.toFeedModel() }

/**
 * Only the four listed subtypes are mapped; any other model (the unknown one, which the repository
 * drops first) throws IllegalArgumentException.
 */
fun NewsFeedItemModel.toFeedModel(): NewsFeedItem = when (this) {
    is NewsFeedTextModel -> toTextModel()
    is NewsFeedImageModel -> toImageModel()
    is NewsFeedVideoModel -> toVideoModel()
    is NewsFeedPurchaseModel -> toPurchaseModel()
    else -> throw IllegalArgumentException("Unknown News Feed item")
}

/**
 * Text items carry their details' top message, button text and link.
 */
fun NewsFeedTextModel.toTextModel() = NewsFeedText(
        id = id,
        feedType = feedType,
        order = order,
        publishDate = publishDate,
        title = title,
        topMessage = details.topMessage,
        buttonText = details.buttonText,
        externalUrl = details.externalUrl
)

/**
 * Image items keep both messages and the image URL, beside the button text and link.
 */
fun NewsFeedImageModel.toImageModel() = NewsFeedImage(
        id = id,
        feedType = feedType,
        order = order,
        publishDate = publishDate,
        title = title,
        topMessage = details.topMessage,
        bottomMessage = details.bottomMessage,
        buttonText = details.buttonText,
        imageUrl = details.imageUrl,
        externalUrl = details.externalUrl
)

/**
 * Video items carry every field an image item has, plus the video URL.
 */
fun NewsFeedVideoModel.toVideoModel() = NewsFeedVideo(
        id = id,
        feedType = feedType,
        order = order,
        publishDate = publishDate,
        title = title,
        topMessage = details.topMessage,
        bottomMessage = details.bottomMessage,
        buttonText = details.buttonText,
        imageUrl = details.imageUrl,
        videoUrl = details.videoUrl,
        externalUrl = details.externalUrl
)

/**
 * Purchase items become purchases without their store; GetNewsFeedUseCase looks the store up.
 */
fun NewsFeedPurchaseModel.toPurchaseModel() = NewsFeedPurchase(
        id = id,
        feedType = feedType,
        order = order,
        publishDate = publishDate,
        title = title,
        topMessage = details.topMessage,
        buttonText = details.buttonText,
        storeId = details.storeId,
        receiptId = details.receiptId,
        store = null
)
