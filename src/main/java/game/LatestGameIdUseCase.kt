/*
 * Fetches the running game's id from the repository, or null when none is running.
 */
package game

import javax.inject.Inject

class LatestGameIdUseCase @Inject constructor(private val repository: GameRepository) {
    suspend operator fun invoke() = repository.getCurrentGameId()
}
