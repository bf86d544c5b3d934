/*
 * Image entry of the polymorphic news feed, serialized under a fixed name, whose Instant
 * publishDate needs a serializer registered contextually.
 */
package app.newsfeed

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.Instant

@Serializable
@SerialName("com.ixtafen.newsfeed.data.models.NewsFeedImageModel")
data class NewsFeedImageModel(
    val id: String,
    val feedType: String,
    @Contextual
    val publishDate: Instant,
    val title: String,
    val order: Int,
    val details: NewsFeedImageDetailsModel
) : NewsFeedItemModel
