/*
 * Maps a text item of the news feed from JSON, with the same header fields as the purchase item
 * and text-specific details.
 */
package app.newsfeed

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.Instant

@Serializable
@SerialName("com.ixtafen.newsfeed.data.models.NewsFeedTextModel")
data class NewsFeedTextModel(
    val id: String,
    val feedType: String,
    @Contextual
    val publishDate: Instant,
    val title: String,
    val order: Int,
    val details: NewsFeedTextDetailsModel
) : NewsFeedItemModel

/**
 * Here topMessage is required, while buttonText and externalUrl default to null.
 */
@Serializable
@SerialName("com.ixtafen.newsfeed.data.models.NewsFeedTextDetailsModel")
data class NewsFeedTextDetailsModel(
    val topMessage: String,
    val buttonText: String? = null,
    val externalUrl: String? = null
)
