package game

/**
 * The current game's id (null when no game is running) and a game's start url are fetched by
 * suspending calls.
 */
interface GameRepository {
    suspend fun getCurrentGameId(): Long?

    suspend fun getGameUrl(gameId: Long): String
}
