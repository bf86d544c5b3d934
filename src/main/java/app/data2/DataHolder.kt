/*
 * Wraps a suspend fetcher in a Store4 store for a single string key, with an optional
 * reader/writer source of truth and an optional time-to-live in milliseconds. Builder collects
 * these pieces and init picks the matching store setup. get returns one value; observe streams
 * values wrapped in Result. Staleness is tracked in lastUpdated in memory when there is no reader,
 * or as a per-key timestamp in the LongStore when there is one, and invalidate zeroes both.
 */
package app.data2

import app.data.Result
import dagger.internal.Preconditions

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.dropbox.android.external.store4.fresh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.milliseconds

@OptIn(kotlin.time.ExperimentalTime::class)
class DataHolder<T : Any>(
    private val key: String,
    private val fetcher: suspend () -> T,
    private val reader: (() -> Flow<T>)?,
    private val writer: (suspend (T) -> Unit)?,
    private val cleaner: (suspend () -> Unit)?,
    private val timeToLive: Long?,
    private val syncTimestampProvider: LongStore?
) {
    class Builder<T : Any> internal constructor(private val key: String) {
        private lateinit var fetcher: suspend () -> T
        private var reader: (() -> Flow<T>)? = null
        private var writer: (suspend (T) -> Unit)? = null
        private var cleaner: (suspend () -> Unit)? = null
        private var timeToLive: Long? = null
        private var syncTimestampProvider: LongStore? = null

        fun build(): DataHolder<T> {
            // withFetcher must be called before build, otherwise reading the lateinit fetcher
            // throws.
            Preconditions.checkNotNull(fetcher, "Unable to initialize an instance without a fetcher.")

            return DataHolder(key, fetcher, reader, writer, cleaner, timeToLive, syncTimestampProvider)
        }

        /**
         * Setting a reader is what makes init build a store with a source of truth; the cleaner
         * may be null.
         */
        fun withReaderWriter(reader: () -> Flow<T>,
                             writer: suspend (T) -> Unit,
                             cleaner: (suspend () -> Unit)?): Builder<T> {
            this.reader = reader;
            this.writer = writer;
            this.cleaner = cleaner;

            return this;
        }

        /**
         * The time-to-live is in milliseconds. With a reader set and no provider, getSyncedTime
         * gives 0, so the data counts as expired on every check.
         */
        fun withTimeToLive(timeToLive: Long, syncTimestampProvider: LongStore? = null): Builder<T> {
            this.timeToLive = timeToLive;
            this.syncTimestampProvider = syncTimestampProvider;

            return this;
        }

        fun withFetcher(fetcher: suspend () -> T): Builder<T> {
            this.fetcher = fetcher
            return this
        }
    }

    /**
     * Stays 0 until a fetch succeeds, so with a time-to-live and no reader the first check counts
     * as expired.
     */
    private var lastUpdated = 0L
    private val builder: StoreBuilder<String, T>
    private val store: Store<String, T>

    init {
        builder =
            if (null != reader) {
                // Each fetched value goes through the writer lambda: the cleaner empties old data
                // first, then the writer stores the new value, then the sync timestamp used by
                // isReaderCacheExpired is recorded.
                StoreBuilder.from(
                    Fetcher.of<String, T> {
                        val data = fetcher()

                        // Set only after the fetcher returns, so a throwing fetch leaves the old
                        // timestamp.
                        lastUpdated = System.currentTimeMillis()

                        data
                    },
                    SourceOfTruth.of<String, T, T>(
                        reader = { reader.invoke() },
                        writer = { _, data: T ->
                            cleaner?.invoke()
                            writer?.invoke(data)
                            syncTimestampProvider?.putLong(key, System.currentTimeMillis())
                        },
                        delete = null,
                        deleteAll = { cleaner?.invoke() }
                    )
                )
            } else {
                StoreBuilder.from(
                    Fetcher.of<String, T> {
                        val data = fetcher()

                        lastUpdated = System.currentTimeMillis()

                        data
                    }
                )
            }

        // the in-memory expiry only applies when there is no reader-backed source of truth
        store =
            if (null != timeToLive && null == reader) {
                // With no reader, the memory cache also drops entries once the time-to-live has
                // passed since their write.
                builder
                    .cachePolicy(MemoryPolicy.builder<String, T>().setExpireAfterWrite(timeToLive.milliseconds).build())
                    .build()
            } else {
                builder.build()
            }
    }

    /**
     * Example: with timeToLive 60000 and lastUpdated 1000, at time 62000 the gap is 61000, which
     * is over 60000, so this is true.
     */
    private val isLocalCacheExpired: Boolean
        get() =
            null != timeToLive &&
            null == reader &&
            System.currentTimeMillis() - lastUpdated > timeToLive

    private val isReaderCacheExpired: Boolean
        get() =
            null != timeToLive &&
            null != reader &&
            System.currentTimeMillis() - getSyncedTime() > timeToLive

    suspend fun get(forceRefresh: Boolean = false): T {
        return when {
            // A stale entry or a forced refresh skips the caches and waits for a new fetch.
            isExpired || forceRefresh -> store.fresh(key)
            else -> store
                .stream(StoreRequest.cached(key, false))
                .filter { it !is StoreResponse.Loading }
                .filter {
                    when (it) {
                        is StoreResponse.NoNewData -> false
                        else -> true
                    }
                }
                .filter {
                    when {
                        // When a reader exists, memory-cache hits are skipped, so first() gets a
                        // value from the source of truth or the fetcher. Error responses pass the
                        // filters and make requireData throw.
                        reader != null && it is StoreResponse.Data && it.origin == ResponseOrigin.Cache -> false
                        else -> true
                    }
                }
                .first()
                .requireData()
        }
    }

    /**
     * Does nothing without a time-to-live. Zeroing the timestamps makes now minus 0 exceed the
     * time-to-live, so the next get or observe counts as expired.
     */
    fun invalidate() {
        if (null != timeToLive) {
            lastUpdated = 0
            syncTimestampProvider?.putLong(key, 0)
        }
    }

    fun observe(firstFromCache: Boolean = false, shouldRefresh: Boolean = false): Flow<Result<T>> {
        return when {
            // Example: with firstFromCache true and stale data, the cached request has refresh
            // set, so cached values come first and a fetch follows. With fresh data, refresh is
            // false.
            firstFromCache || (!(shouldRefresh || isExpired)) ->
                store
                    .stream(
                        StoreRequest.cached(key, shouldRefresh || isExpired)
                    )
                    .filter {
                        when {
                            reader != null && it is StoreResponse.Data && it.origin == ResponseOrigin.Cache -> false
                            else -> true
                        }
                    }
                    .map(this::toCacheResult)
            else -> store.stream(StoreRequest.fresh(key)).map(this::toCacheResult)
        }
    }

    /**
     * NoNewData becomes an error result, so an observer sees it as a failure.
     */
    private fun toCacheResult(r: StoreResponse<out T>): Result<T> {
        return when (r) {
            is StoreResponse.NoNewData -> Result.error(RuntimeException("No new data"))
            is StoreResponse.Loading -> Result.loading()
            is StoreResponse.Error.Message -> Result.error(RuntimeException(r.message))
            is StoreResponse.Error.Exception -> Result.error(r.error)
            is StoreResponse.Data -> Result.success(r.value)
        }
    }

    /**
     * Calls the writer directly. The store and the sync timestamp are not touched, and nothing
     * happens without a writer.
     */
    suspend fun write(data: T) {
        writer?.invoke(data)
    }

    /**
     * Falls back to 0 when there is no provider.
     */
    private fun getSyncedTime(): Long {
        return syncTimestampProvider?.getLong(key) ?: 0
    }

    private val isExpired: Boolean
        get() = isLocalCacheExpired || isReaderCacheExpired
}
