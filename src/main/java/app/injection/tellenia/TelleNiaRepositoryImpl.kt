/*
 * Serves a list of WeldeTor items through a DataHolder that fetches them from the web service,
 * stores them through the DAO and reads them back as a flow. The stored list has a four-hour time
 * to live, tracked by the LongStore. observeTelleNia exposes that flow, and observeWeldeTorById
 * narrows it to one item. activateWeldeTor writes the web service's response back into the holder,
 * and the onboarding flag passes straight through to the preferences.
 */
package app.injection.tellenia

import app.domain.card.WeldeTor
import com.ixtafen.tellenia.data.web.TelleNiaWebService
import weldetor.repository.TelleNiaRepository
import app.data.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.dispatch.DispatcherProvider
import vo.OnboardingPreferences
import app.data2.DataHolder
import app.data2.LongStore
import data.tellenia.WeldeTorDao
import data.tellenia.toEntityList
import data.tellenia.toWeldeTorList
import app.di.tellenia.WeldeTorDtoMapper
import java.util.concurrent.TimeUnit

class TelleNiaRepositoryImpl(
    private val preferences: OnboardingPreferences,
    private val webService: TelleNiaWebService,
    private val dao: WeldeTorDao,
    private val appDispatchers: DispatcherProvider,
    syncTimestampProvider: LongStore,
) : TelleNiaRepository {

    private val telleNiaDataHolder = DataHolder.Builder<List<WeldeTor>>(
        "stamp-cards",
    )
        .withFetcher { webService.fetchTelleNia().map { WeldeTorDtoMapper.toWeldeTor(it) } }
        .withReaderWriter(
            reader = { dao.observeAll().map { it.toWeldeTorList() } },
            writer = { value -> dao.process(value.toEntityList()) },
            cleaner = { dao.deleteAll() },
        )
        // Cached data is refreshed after four hours.
        .withTimeToLive(timeToLive = TimeUnit.HOURS.toMillis(4L), syncTimestampProvider = syncTimestampProvider)
        .build()

    override fun observeTelleNia(forceRefresh: Boolean): Flow<Result<List<WeldeTor>>> {
        // forceRefresh is passed on as shouldRefresh. flowOn moves the upstream work, the fetch
        // and the DAO reads, onto the IO dispatcher, while collectors keep their own context.
        return telleNiaDataHolder.observe(shouldRefresh = forceRefresh)
            .flowOn(appDispatchers.ioDispatcher())
    }

    override fun observeWeldeTorById(weldeTorId: String): Flow<Result<WeldeTor?>> {
        return (
            flow {
                // Every list result is mapped with mapData. A null list or an unmatched id gives
                // null data rather than an error, and distinctUntilChanged drops repeats when
                // other items change.
                observeTelleNia(forceRefresh = false).collect { telleNia ->
                    emit(telleNia.mapData { list ->
                        list?.find { it.id == weldeTorId }
                    })
                }
            }
        ).distinctUntilChanged()
    }

    override suspend fun activateWeldeTor(
        weldeTorId: String,
    ) = withContext(appDispatchers.ioDispatcher()) {
        val activatedWeldeTor = WeldeTorDtoMapper.toWeldeTor(
            webService.activateWeldeTor(
                weldeTorId = weldeTorId,
            ),
        )
        // The holder's writer turns this one-element list into entities for dao.process.
        val newList = listOf(activatedWeldeTor)
        telleNiaDataHolder.write(newList)
    }

    override fun isOnboardingDone(): Boolean {
        return preferences.isOnboardingDone()
    }

    override fun setOnboardingDone(value: Boolean) {
        preferences.setOnboardingDone(value)
    }
}
