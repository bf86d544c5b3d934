/*
 * Loads the news feed from the web service and turns it into display items. Entries of unknown
 * type are dropped first, then the rest are mapped with toModels.
 */
package newsfeed

import javax.inject.Inject
import app.newsfeed.NewsFeedItemModel
import app.newsfeed.NewsFeedList
import app.newsfeed.NewsFeedUnknownModel
import app.newsfeed2.NewsFeedItem
import com.ixtafen.newsfeed.data.web.NewsFeedWebService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import newsfeed.mapper.toModels

class NewsFeedRepository @Inject constructor(
    private val newsFeedWebService: NewsFeedWebService
) {

    /**
     * subscribeOn puts the fetch and both map steps on the IO scheduler.
     */
    fun getNewsFeed(): Single<List<NewsFeedItem>> {
        return newsFeedWebService
            .fetchFeeds()
            .map(::filterItems)
            .map(::toModels)
            .subscribeOn(Schedulers.io())
    }

    private fun filterItems(list: NewsFeedList): List<NewsFeedItemModel> {
        // Removes the placeholders that NewsFeedItemSerializer makes for unknown feed types, so
        // toModels never sees them.
        return list.items.filter { it !is NewsFeedUnknownModel }
    }

    private fun toModels(list: List<NewsFeedItemModel>): List<NewsFeedItem> {
        return list.toModels()
    }
}
