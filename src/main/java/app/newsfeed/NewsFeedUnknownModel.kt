package app.newsfeed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An item whose feedType this version does not know; only its id and type are kept, and the
 * repository drops it from the feed.
 */
@Serializable
@SerialName("com.ixtafen.newsfeed.data.models.NewsFeedUnknownModel")
data class NewsFeedUnknownModel(
    val id: String,
    val feedType: String
) : NewsFeedItemModel
