package game

/**
 * The latest game id and game titles are fetched by suspending calls.
 */
interface GameRepository {
    suspend fun getLatestGameId(): Long
    suspend fun getGameTitle(gameId: Long): String
}
