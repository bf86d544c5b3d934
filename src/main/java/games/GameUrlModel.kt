/*
 * Holds a game URL string read from the JSON field gameUrl.
 */
package games

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixtafen.games.data.web.GameUrlModel")
data class GameUrlModel(
    @SerialName("gameUrl")
    val url: String,
)
