/*
 * Keeps customer feedback items in a local database that mirrors a remote service, and sends
 * ratings, options and free-text feedback back to it. One cached holder fetches the full item list
 * from the service, writes it through the item DAO, serves reads from the DAO's observed rows, and
 * has a one-hour time to live. The submit methods update the cached item first, call the service,
 * then store the service's thank-you message, restoring the earlier item if the call fails.
 * Options for each chain are read from their own DAO and fetched from the service only when none
 * are stored.
 */
package app.feedback2

import app.customerfeedback.dao.CustomerFeedbackItemDao
import app.customerfeedback.dao.CustomerFeedbackOptionDao
import app.data.Result
import app.data2.DataHolder
import app.data2.LongStore
import app.feedback3.FeedbackRepository
import app.feedback4.CustomerFeedbackItem
import app.feedback4.CustomerFeedbackOption
import app.feedback4.CustomerFeedbackService
import logging.AppLogger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class CustomerFeedbackRepositoryImpl(
    private val customerFeedbackWebService: FeedbackRepository,
    private val optionsDao: CustomerFeedbackOptionDao,
    private val feedbackItemsDao: CustomerFeedbackItemDao,
    syncTimestampProvider: LongStore
) : CustomerFeedbackService {
    /**
     * The cleaner empties both the items and the options tables. The time to live is 3,600,000 ms
     * and is passed together with syncTimestampProvider.
     */
    private val feedbacksHolder: DataHolder<List<CustomerFeedbackItem>> =
        DataHolder.Builder<List<CustomerFeedbackItem>>("customer_feedback")
            .withFetcher { fetchCustomerFeedbackItems() }
            .withReaderWriter(
                reader = {
                    feedbackItemsDao.observeAll().map { it.entitiesToFeedbackItems() }
                },
                writer = { items ->
                    feedbackItemsDao.process(items.feedbackItemsToEntities())
                },
                cleaner = {
                    feedbackItemsDao.deleteAll()
                    optionsDao.deleteAll()
                }
            )
            .withTimeToLive(TimeUnit.HOURS.toMillis(1), syncTimestampProvider)
            .build()

    /**
     * Narrows the full list to the item whose reference matches, with null data when none matches.
     * distinctUntilChanged drops repeated emissions, for example when only an unrelated item in
     * the list changed.
     */
    override fun observeFeedback(
        reference: String,
        forceRefresh: Boolean
    ): Flow<Result<CustomerFeedbackItem?>> =
        feedbacks(forceRefresh = forceRefresh)
            .map { feedbacks ->
                feedbacks.mapData { items ->
                    items?.find { it.reference == reference }
                }
            }
            .distinctUntilChanged()

    /**
     * forceRefresh is forwarded as the holder's shouldRefresh. flowOn moves the upstream DAO reads
     * and fetches onto the IO dispatcher.
     */
    fun feedbacks(forceRefresh: Boolean): Flow<Result<List<CustomerFeedbackItem>>> =
        feedbacksHolder.observe(shouldRefresh = forceRefresh).flowOn(Dispatchers.IO)

    /**
     * A failed fetch or save is logged and yields an empty list instead of an exception. Options
     * are saved only after the whole response maps without error.
     */
    private suspend fun fetchAndSaveOptions(chainId: String): List<CustomerFeedbackOption> =
        runCatching {
            customerFeedbackWebService.getOptions(chainId).map {
                it.responseToFeedbackOption()
            }.also {
                optionsDao.process(it.feedbackOptionsToEntities(chainId))
            }
        }.getOrElse {
            AppLogger.error(it, "Failed to get options by chainId = $chainId")
            emptyList()
        }

    /**
     * Exceptions from the service are not caught here, so they reach the holder's fetch.
     */
    private suspend fun fetchCustomerFeedbackItems(): List<CustomerFeedbackItem> {
        return customerFeedbackWebService.getFeedbackItems().map {
            it.responseToFeedbackItem()
        }
    }

    private suspend fun getItemFromCache(reference: String): CustomerFeedbackItem? =
        withContext(Dispatchers.IO) {
            // get() returns the whole cached list, which is then searched by reference.
            feedbacksHolder.get().find { it.reference == reference }
        }

    private suspend fun updateItemInCache(item: CustomerFeedbackItem) =
        withContext(Dispatchers.IO) {
            // Writes a one-item list through the holder's writer, which hands it to the item DAO's
            // process.
            feedbacksHolder.write(listOf(item))
        }

    override suspend fun submitStoreFeedback(
        reference: String,
        storeId: String,
        chainId: String,
        rating: Int,
    ) {
        withContext(Dispatchers.IO) {
            // The cache is written only after createFeedback returns, so a failure leaves it
            // untouched and propagates. The new item starts with no options, empty feedback and
            // isClosed false.
            customerFeedbackWebService.createFeedback(reference, storeId, chainId, rating).also {
                updateItemInCache(
                    CustomerFeedbackItem(
                        reference = reference,
                        rating = rating,
                        optionsChecked = emptyList(),
                        feedback = "",
                        thankYouMessage = it.thankYouMessage,
                        isClosed = false
                    )
                )
            }
        }
    }

    override suspend fun submitOptionsFeedback(
        reference: String,
        rating: Int,
        optionsChecked: List<String>
    ): Unit =
        withContext(Dispatchers.IO) {
            // This is an optimistic update: a cached item gets the new rating and options before
            // the network call. An uncached reference is never written, either here or after
            // success.
            val cached = getItemFromCache(reference)

            cached?.copy(
                rating = rating,
                optionsChecked = optionsChecked
            )?.let {
                updateItemInCache(it)
            }

            // State "Open" leaves the item open. getOrThrow rethrows after the rollback, so
            // callers still see the failure.
            runCatching {
                customerFeedbackWebService.saveFeedback(
                    reference = reference,
                    rating = rating,
                    options = optionsChecked,
                    feedback = "",
                    state = "Open"
                ).also {
                    cached?.copy(
                        rating = rating,
                        optionsChecked = optionsChecked,
                        thankYouMessage = it.thankYouMessage
                    )?.let {
                        updateItemInCache(it)
                    }
                }
            }.onFailure {
                // Roll the cache back to the item as it was before the update
                if (cached != null) {
                    updateItemInCache(cached)
                }
            }.getOrThrow()
        }

    override suspend fun submitFeedback(
        reference: String,
        rating: Int,
        optionsChecked: List<String>,
        feedback: String,
    ): Unit = withContext(Dispatchers.IO) {
        // This follows the same optimistic pattern as submitOptionsFeedback, but it marks the item
        // closed and sends state "Closed" with the free text.
        val cached = getItemFromCache(reference)
        cached?.copy(
            rating = rating,
            optionsChecked = optionsChecked,
            feedback = feedback,
            isClosed = true
        )?.let { item ->
            updateItemInCache(item)
        }

        runCatching {
            customerFeedbackWebService.saveFeedback(
                reference = reference,
                rating = rating,
                options = optionsChecked,
                feedback = feedback,
                state = "Closed"
            ).also {
                cached?.copy(
                    rating = rating,
                    optionsChecked = optionsChecked,
                    feedback = feedback,
                    isClosed = true,
                    thankYouMessage = it.thankYouMessage
                )?.let {
                    updateItemInCache(it)
                }
            }
        }.onFailure {
            // Roll the cache back to the item as it was before the update
            if (cached != null) {
                updateItemInCache(cached)
            }
        }.getOrThrow()
    }

    /**
     * The remote delete runs first, so if it throws, the local row is kept.
     */
    override suspend fun deleteFeedback(reference: String) {
        withContext(Dispatchers.IO) {
            customerFeedbackWebService.deleteFeedback(reference)
            feedbackItemsDao.deleteByReference(reference)
        }
    }

    /**
     * Stored options are used when present. An empty stored list triggers fetchAndSaveOptions, so
     * a chain whose service list is also empty is fetched again on every call.
     */
    override suspend fun getOptions(chainId: String): List<CustomerFeedbackOption> =
        withContext(Dispatchers.IO) {
            optionsDao.getByChainId(chainId).optionEntitiesToFeedbackOptions().takeIf {
                it.isNotEmpty()
            } ?: fetchAndSaveOptions(chainId)
        }
}
