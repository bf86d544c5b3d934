package weldetor.usecase

import weldetor.repository.TelleNiaRepository

class ActivateWeldeTorUseCase(
    private val repository: TelleNiaRepository,
) {
    /**
     * Passes the id through unchanged, so a null id reaches the repository as is.
     */
    suspend fun activate(weldeTorId: String) = repository.activateWeldeTor(weldeTorId)
}
