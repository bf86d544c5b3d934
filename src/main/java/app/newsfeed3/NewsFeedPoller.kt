/*
 * Fetches the news feed every 65 seconds on the computation scheduler, first after one full
 * interval, emitting only changed lists.
 */
package app.newsfeed3

import javax.inject.Inject
import app.factory.SchedulerProvider
import app.newsfeed2.NewsFeedItem
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class NewsFeedPoller @Inject constructor(
    private val appSchedulers: SchedulerProvider,
    private val getNewsFeedUseCase: GetNewsFeedUseCase
) {
    fun pollNewsFeed(): Observable<List<NewsFeedItem>> =
        Observable.interval(POLLING_INTERVAL, TimeUnit.SECONDS, appSchedulers.provideComputation())
            .switchMapMaybe {
                // A new tick cancels an unfinished fetch, and a failed fetch skips that tick
                // instead of ending polling.
                getNewsFeedUseCase.execute().toMaybe().onErrorComplete()
            }
            .distinctUntilChanged()

    companion object {
        private const val POLLING_INTERVAL = 65L
    }
}
