/*
 * Returns the given game's start url through the repository's suspending call.
 */
package game

import javax.inject.Inject

class GameTitleUseCase @Inject constructor(private val repository: GameRepository) {
    suspend operator fun invoke(gameId: Long) = repository.getGameUrl(gameId)
}
