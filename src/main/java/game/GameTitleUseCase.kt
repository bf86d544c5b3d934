package game

/**
 * This suspends and returns the repository's title for the given game id.
 */
class GameTitleUseCase(private val repository: GameRepository) {
    suspend operator fun invoke(gameId: Long) = repository.getGameUrl(gameId)
}
