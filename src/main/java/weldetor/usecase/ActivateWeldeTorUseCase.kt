/*
 * Delegates activating a WeldeTor by id to the repository and returns its result.
 */
package weldetor.usecase

import javax.inject.Inject
import weldetor.repository.TelleNiaRepository

class ActivateWeldeTorUseCase @Inject constructor(
    private val repository: TelleNiaRepository,
) {
    suspend fun activate(weldeTorId: String) = repository.activateWeldeTor(weldeTorId)
}
