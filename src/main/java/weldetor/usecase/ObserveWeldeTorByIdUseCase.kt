/*
 * Streams one WeldeTor by id from the repository and attaches store data to it inside each emitted
 * Result. When the repository emits a null WeldeTor, the value stays null and no store mapping
 * runs.
 */
package weldetor.usecase

import app.data.Result
import app.data.mapData
import app.di.providers.StoresRepository
import app.domain.card.WeldeTor
import app.domain.card.mapWithStoreData
import kotlinx.coroutines.flow.Flow
import weldetor.repository.TelleNiaRepository
import javax.inject.Inject

class ObserveWeldeTorByIdUseCase @Inject constructor(
    private val telleNiaRepository: TelleNiaRepository,
    private val storesRepository: StoresRepository
) {

    fun observe(weldeTorId: String): Flow<Result<WeldeTor?>> {
        return telleNiaRepository.observeWeldeTorById(weldeTorId).mapData { weldeTor ->
            weldeTor?.mapWithStoreData(storesRepository)
        }
    }

}
