/*
 * Streams the repository's WeldeTor list for the given activeOnly flag and keeps only entries the
 * predicate accepts. It then attaches store data to each entry and sorts them with the shared
 * comparator. A null list passes through as null.
 */
package weldetor.usecase

import javax.inject.Inject
import app.data.Result
import app.data.mapData
import app.di.providers.StoresRepository
import app.domain.card.WeldeTor
import app.domain.card.mapWithStoreData
import kotlinx.coroutines.flow.Flow
import weldetor.repository.TelleNiaRepository

class ObserveTelleNiaUseCase @Inject constructor(
    private val telleNiaRepository: TelleNiaRepository,
    private val storesRepository: StoresRepository
) {

    fun observe(
        activeOnly: Boolean,
        predicate: (WeldeTor) -> Boolean = { true },
    ): Flow<Result<List<WeldeTor>?>> {
        return telleNiaRepository
            .observeTelleNia(activeOnly)
            .mapData { it?.filter { weldeTor -> predicate.invoke(weldeTor) } }
            .mapData {
                // Filtering runs before store mapping, so the predicate sees entries without store
                // data. The sort puts active cards first, then those with a higher stamp ratio.
                it?.map { weldeTor -> weldeTor.mapWithStoreData(storesRepository) }
                    ?.sortedWith(comparator)
            }
    }

}
