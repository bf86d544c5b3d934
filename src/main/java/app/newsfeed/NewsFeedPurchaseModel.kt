/*
 * Maps a purchase item of the news feed and its details from JSON; with the generated serializers,
 * a JSON object that lacks a field without a default fails to decode.
 */
package app.newsfeed

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.Instant

/**
 * publishDate needs an Instant serializer registered contextually.
 */
@Serializable
@SerialName("com.ixtafen.newsfeed.data.models.NewsFeedPurchaseModel")
data class NewsFeedPurchaseModel(
    val id: String,
    val feedType: String,
    @Contextual
    val publishDate: Instant,
    val title: String,
    val order: Int,
    val details: NewsFeedPurchaseDetailsModel
) : NewsFeedItemModel

/**
 * Only topMessage may be absent; it then decodes as null.
 */
@Serializable
@SerialName("com.ixtafen.newsfeed.data.models.NewsFeedPurchaseDetailsModel")
data class NewsFeedPurchaseDetailsModel(
    val topMessage: String? = null,
    val buttonText: String,
    val storeId: String,
    val receiptId: String
)
