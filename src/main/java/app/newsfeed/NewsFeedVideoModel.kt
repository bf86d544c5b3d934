/*
 * A news feed video entry that kotlinx.serialization encodes under a fixed serial name;
 * publishDate needs a contextual Instant serializer.
 */
package app.newsfeed

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.Instant

@Serializable
@SerialName("com.ixtafen.newsfeed.data.models.NewsFeedVideoModel")
data class NewsFeedVideoModel(
    val id: String,
    val feedType: String,
    @Contextual val publishDate: Instant,
    val title: String,
    val order: Int,
    val details: NewsFeedVideoDetailsModel
) : NewsFeedItemModel
