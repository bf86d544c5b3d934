/*
 * Loads the news feed on activation and then polls for updates, turning each list of domain items
 * into feed item view models and publishing them with setItems. Purchase items get a
 * customer-feedback view model when that feature is available, cached per receipt and destroyed
 * together with this view model. Clicks either open URLs externally or navigate to a receipt, and
 * show an error dialog when offline.
 */
package newsfeed

import app.menu2.DiffItem
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.NetworkManager
import com.ixtafen.customerfeedback.view.CustomerFeedbackViewModel
import app.core2.AppInfo
import app.di2.DialogManager
import app.arch.rx.GenericNetworkError
import app.navigation3.Navigator
import feature.access.FeatureAccess
import app.feed.FeedItem
import app.feed.FeedItemListener
import app.feed.RichFeedItem
import app.feed.TextFeedItem
import app.feed.VideoFeedItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Provider
import logging.AppLogger
import app.newsfeed2.NewsFeedImage
import app.newsfeed2.NewsFeedItem
import app.newsfeed2.NewsFeedPurchase
import app.newsfeed2.NewsFeedText
import app.newsfeed2.NewsFeedVideo
import factory.AppNavigation
import factory.NavGraphHost
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import newsfeed2.NewsFeedPurchaseItemViewModel
import app.ui.text.Strings
import ro.quarevio.store.CustomerFeedbackFeature
import app.newsfeed3.GetNewsFeedUseCase
import app.newsfeed3.NewsFeedPoller
import viewmodel.BaseFeedViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NewsFeedViewModel @Inject constructor(
    private val getNewsFeedUseCase: GetNewsFeedUseCase,
    private val pollNewsFeedUseCase: NewsFeedPoller,
    private val feedbackViewModelProvider: Provider<CustomerFeedbackViewModel>,
    private val featureManager: FeatureAccess,
    private val appNavigator: NavGraphHost,
    private val appDirectionsProvider: AppNavigation,
    private val externalNavigator: Navigator,
    private val networkManager: NetworkManager,
    private val dialogManager: DialogManager,
    private val remoteLogger: RemoteLogger,
    private val stringResources: Strings
) : BaseFeedViewModel() {

    /**
     * Keyed by receipt id, so repeated loads and polls reuse one feedback model per purchase
     * instead of initialising a new one.
     */
    private val feedbackViewModels= mutableMapOf<String, CustomerFeedbackViewModel>()

    /**
     * Used by every RichFeedItem; a null URL from onItemClick is ignored.
     */
    private val newsFeedItemListener = object : FeedItemListener {

        override fun onItemClick(videoUrl: String?) {
            videoUrl?.let {
                externalNavigator.openUrl(videoUrl)
            }
        }

        override fun onLinkClick(videoUrl: String) {
            externalNavigator.openUrl(videoUrl)
        }
    }

    /**
     * Any change to the shown items asks for a smooth scroll back to the top.
     */
    override fun onItemsChanged(items: List<DiffItem>) {
        setNewsFeedSmoothScrollTop(true)
    }

    /**
     * Maps items in order by runtime type; any other subtype throws IllegalArgumentException,
     * which aborts the whole list, not just that item.
     */
    private fun createFeedItems(items: List<NewsFeedItem>): List<FeedItem> {
        val feedItems = ArrayList<FeedItem>(items.size)
        for (item in items) {
            val feedItem: FeedItem = when (item) {
                is NewsFeedText -> TextFeedItem(stringResources, item, remoteLogger, ::onButtonClicked)
                is NewsFeedImage -> VideoFeedItem(stringResources, item, remoteLogger, ::onButtonClicked)
                is NewsFeedVideo -> RichFeedItem(stringResources, item, remoteLogger, newsFeedItemListener)
                is NewsFeedPurchase -> NewsFeedPurchaseItemViewModel(createFeedbackItemIfEnabled(item), stringResources, item, remoteLogger, ::onPurchaseButtonClicked)
                else -> throw IllegalArgumentException("Unsupported News Feed type")
            }
            feedItems.add(feedItem)
        }
        return feedItems
    }

    /**
     * A null result means the purchase item is built without a feedback section.
     */
    private fun createFeedbackItemIfEnabled(item: NewsFeedPurchase): CustomerFeedbackViewModel? {
        return if (featureManager.isAvailable(CustomerFeedbackFeature)) {
            createFeedbackViewModel(item)
        } else {
            null
        }
    }

    private fun createFeedbackViewModel(item: NewsFeedPurchase): CustomerFeedbackViewModel {
        // A cached model is returned untouched; only a fresh one from the provider is initialised
        // and stored. A missing store or chain passes an empty chain id.
        val model = feedbackViewModels[item.receiptId] ?: feedbackViewModelProvider.get().also {
            it.initialize(item.receiptId, item.storeId, item.store?.chain?.id.orEmpty())
            // Rating stays enabled only while publishDate plus the limit is still in the future.
            // For example, with the 2-hour limit, an item published at 10:00 can be rated until
            // just before 12:00. The check runs once at creation, so a cached model keeps its
            // first result.
            it.setRatingEnabled(item.publishDate + Duration.ofMillis(TIME_LIMIT_FOR_CUSTOMER_FEEDBACK_MS) > Instant.now())
            it.setLinkClickListener(::onLinkClick)
            feedbackViewModels[item.receiptId] = it
        }
        return model
    }

    private fun onFeedUpdated(items: List<NewsFeedItem>) {
        setItems(createFeedItems(items))
    }

    /**
     * Runs on the main thread after onFeedUpdated; polling starts only after a successful load.
     */
    private fun onNewsFeedLoaded(items: List<NewsFeedItem>) {
        visibilityListener?.invoke(items.isEmpty())
        startPolling()
    }

    /**
     * Passes true, the same value an empty feed gives, and starts no polling.
     */
    private fun onNewsFeedLoadError(e: Throwable) {
        AppLogger.instance.logError(e, "Couldn't get News Feed")
        visibilityListener?.invoke(true)
    }

    private fun onButtonClicked(url: String?) {
        url?.let {
            externalNavigator.openUrl(it)
        }
    }

    private fun onLinkClick(url: String) {
        externalNavigator.openUrl(url)
    }

    /**
     * Offline, the error dialog subscription is released when the view model becomes inactive.
     */
    private fun onPurchaseButtonClicked(receiptId: String) {
        if (networkManager.isConnected()) {
            appNavigator.navigate(appDirectionsProvider.openReceipt(receiptId))
        } else {
            dialogManager.showError(GenericNetworkError)
                .subscribe()
                .disposeOnInactive()
        }
    }

    private fun loadNewsFeed() {
        // Clearing disposes any earlier load and running poll, so a repeated activate never leaves
        // two poll streams.
        disposables.clear()
        // doOnSuccess sits before observeOn, so items are built on the thread the use case emits
        // on; an exception from createFeedItems reaches onNewsFeedLoadError.
        disposables += getNewsFeedUseCase.execute()
            .doOnSuccess(::onFeedUpdated)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onNewsFeedLoaded, ::onNewsFeedLoadError)
    }

    private fun startPolling() {
        // Lives in the same disposables, so the next loadNewsFeed stops it. Any error, including
        // an unsupported item type, ends polling once onPollError has logged it.
        disposables += pollNewsFeedUseCase.pollNewsFeed()
            .doOnNext(::onPollUpdate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onPollSuccess, ::onPollError)
    }

    private fun onPollUpdate(items: List<NewsFeedItem>) {
        setItems(createFeedItems(items))
    }

    private fun onPollSuccess(items: List<NewsFeedItem>) {
        visibilityListener?.invoke(items.isEmpty())
    }

    private fun onPollError(e: Throwable) {
        AppLogger.instance.logError(e, "Error while refreshing news feed")
    }

    override fun activate() {
        super.activate()
        loadNewsFeed()
    }

    override fun onDestroy() {
        // Destroys every cached feedback model and empties the cache before the base cleanup runs.
        feedbackViewModels.values.forEach(CustomerFeedbackViewModel::onDestroy)
        feedbackViewModels.clear()
        super.onDestroy()
    }

    companion object {
        // How long after publishing a purchase can still be rated
        private val TIME_LIMIT_FOR_CUSTOMER_FEEDBACK_MS = if (AppInfo.instance.isNotStaging) {
            TimeUnit.HOURS.toMillis(2)
        } else TimeUnit.HOURS.toMillis(48)
    }
}
