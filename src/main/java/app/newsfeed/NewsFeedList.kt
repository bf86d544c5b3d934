package app.newsfeed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of the feed endpoint: the active items, each decoded by its feedType.
 */
@Serializable
@SerialName("com.ixtafen.newsfeed.data.models.NewsFeedList")
data class NewsFeedList(
    val items: List<NewsFeedItemModel> = emptyList()
)
