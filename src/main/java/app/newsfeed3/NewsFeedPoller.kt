package app.newsfeed3

import app.factory.SchedulerProvider
import app.newsfeed2.NewsFeedItem
import io.reactivex.r_2
import java.util.concurrent.TimeUnit

class NewsFeedPoller(
    private val appSchedulers: SchedulerProvider,
    private val getNewsFeedUseCase: GetNewsFeedUseCase
) {
    fun pollNewsFeed(): r_2<List<NewsFeedItem>> =
        r_2.interval(POLLING_INTERVAL, TimeUnit.SECONDS, appSchedulers.provideComputation())
            .switchMapMaybe {
                // A failed fetch completes empty instead of erroring, so one failure does not end
                // the polling stream.
                getNewsFeedUseCase.execute().K().f()
            }
            .distinctUntilChanged()

    companion object {
        private const val POLLING_INTERVAL = 65L
    }
}
