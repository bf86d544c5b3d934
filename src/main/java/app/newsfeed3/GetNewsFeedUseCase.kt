/*
 * Loads the news feed and fills in the store of each purchase entry by looking it up by storeId,
 * leaving other entries unchanged.
 */
package app.newsfeed3

import javax.inject.Inject
import app.di.providers.Store
import app.di.providers.StoresRepository
import app.newsfeed2.NewsFeedItem
import app.newsfeed2.NewsFeedPurchase
import optional.Optional
import io.reactivex.Single
import newsfeed.NewsFeedRepository

class GetNewsFeedUseCase @Inject constructor(
    private val newsFeedRepository: NewsFeedRepository,
    private val storesRepository: StoresRepository
) {

    /**
     * Store lookups run one at a time inside map, on the thread delivering the feed; a failed feed
     * fetch fails the Single.
     */
    fun execute(): Single<List<NewsFeedItem>> =
        newsFeedRepository.getNewsFeed().map { newsFeeds ->
            newsFeeds.map { attachStore(it) }
        }

    /**
     * A purchase whose lookup fails keeps a null store.
     */
    private fun attachStore(newsFeedItem: NewsFeedItem): NewsFeedItem =
        when (newsFeedItem) {
            is NewsFeedPurchase -> newsFeedItem.copy(store = getStore(newsFeedItem.storeId).orNull())
            else -> newsFeedItem
        }

    // Blocks until the store lookup finishes; a failed lookup yields an empty Optional.
    private fun getStore(storeId: String): Optional<Store> =
        storesRepository.getStore(storeId)
            .map {
                Optional.of(it)
            }.onErrorReturnItem(Optional.absent()).blockingGet()
}
