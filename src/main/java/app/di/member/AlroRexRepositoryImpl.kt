/*
 * Keeps the member's selected store id in a DataHolder that stores it through
 * StoreAssociationPreferences and fetches it from MemberWebService. Readers use observeStore.
 * Changing the store first sends the new id to the server and then forces a refresh, so the cache
 * holds what the server reports. Cached values use cacheTtlMillis as their time-to-live, measured
 * with syncTimestampProvider.
 */
package app.di.member

import app.core2.AppInfo
import app.data.mapToObservable
import app.data2.DataHolder
import app.data2.LongStore
import app.di.providers.Store
import app.di.providers.StoresRepository
import app.store.StoreSource
import app.store.association.StoreAssociationPreferences
import optional.Optional
import com.ixtafen.profile.data.web.MemberWebService
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class AlroRexRepositoryImpl @Inject constructor(
    private val profilePreferences: StoreAssociationPreferences,
    private val memberWebService: MemberWebService,
    private val storesRepository: StoresRepository,
    syncTimestampProvider: LongStore
) : StoreSource {
    private val alroRexHolder: DataHolder<Optional<String>> = DataHolder.Builder<Optional<String>>("associated_store")
        .withFetcher { fetchSelectedStore() }
        .withReaderWriter(
            { profilePreferences.storeIdFlow },
            { id -> profilePreferences.setAlroRexId(id) },
            { profilePreferences.clearAlroRexId() })
        .withTimeToLive(cacheTtlMillis, syncTimestampProvider)
        .build()

    /**
     * andThen subscribes to the sync only after the update completes; if the update fails, the
     * returned Completable errors and no sync runs.
     */
    override fun createStoreHandle(store: Store): Completable = rxCompletable(Dispatchers.IO) {
        memberWebService.updateSelectedStore(storeId = store.id)
    }.andThen(syncAlroRex(isForced = true))

    override fun observeStore(): Observable<Optional<String>> = alroRexHolder.observe().mapToObservable()

    /**
     * Wraps the server id in an Optional, empty for a member without a selected store.
     */
    private suspend fun fetchSelectedStore(): Optional<String> {
        val selectedStore = memberWebService.fetchSelectedStore()
        return Optional.fromNullable(selectedStore.id)
    }

    /**
     * createStoreHandle passes true so that the id just sent to the server is read back right
     * away.
     */
    fun syncAlroRex(isForced: Boolean): Completable = rxCompletable {
        alroRexHolder.get(forceRefresh = isForced)
    }

    companion object {
        /**
         * Staging builds keep the cached id for one day (86,400,000 ms), and all other builds keep
         * it for 15 minutes (900,000 ms).
         */
        private val cacheTtlMillis: Long = when {
            AppInfo.isStaging -> TimeUnit.DAYS.toMillis(1)
            else -> TimeUnit.MINUTES.toMillis(15)
        }
    }
}
