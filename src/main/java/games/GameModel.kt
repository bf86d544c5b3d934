/*
 * Holds a game id read from the JSON field gameId.
 */
package games

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixtafen.games.data.web.GameModel")
data class GameModel(
    @SerialName("gameId")
    val id: Long,
)
