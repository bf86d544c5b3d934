/*
 * Serializable details of an image item, where only imageUrl is required and missing messages,
 * button text or link decode to null.
 */
package app.newsfeed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixtafen.newsfeed.data.models.NewsFeedImageDetailsModel")
data class NewsFeedImageDetailsModel(
    val topMessage: String? = null,
    val bottomMessage: String? = null,
    val buttonText: String? = null,
    val imageUrl: String,
    val externalUrl: String? = null
)
