package game

/**
 * This suspends and returns the repository's latest game id unchanged.
 */
class LatestGameIdUseCase(private val repository: GameRepository) {
    suspend operator fun invoke() = repository.getCurrentGameId()
}
