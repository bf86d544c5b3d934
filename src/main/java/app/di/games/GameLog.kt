/*
 * Sends one INFO remote log entry when a game starts, with the game id and url as extra
 * properties.
 */
package app.di.games

import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger

fun RemoteLogger.logGameStart(
    gameId: Long,
    gameUrl: String
) {
    log {
        eventId("game", "start", "url")
        level(RemoteLog.Level.INFO)
        message("Member started a game")
        extraProperty("game_id", gameId.toString())
        extraProperty("game_url", gameUrl)
    }
}
