/*
 * Maps a video item's details from JSON: only imageUrl and videoUrl are required, and the other
 * fields default to null.
 */
package app.newsfeed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixtafen.newsfeed.data.models.NewsFeedVideoDetailsModel")
data class NewsFeedVideoDetailsModel(
    val topMessage: String? = null,
    val bottomMessage: String? = null,
    val buttonText: String? = null,
    val imageUrl: String,
    val videoUrl: String,
    val externalUrl: String? = null
)
