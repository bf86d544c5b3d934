/*
 * Drives a customer feedback card: it observes one stored feedback item, derives one of four
 * display states from it, and turns ratings, option toggles, comments and button clicks into
 * create, update, complete and delete use case calls. initialize must supply the reference, store
 * and chain ids before activate or any use case runs, because those fields throw until set. Each
 * item emitted by observeFeedback goes through the feedback setter, which syncs the rating,
 * recomputes the state, notifies the listener and the view, and loads rating-matched options in
 * FEEDBACK. The rating setter serves both that sync and user input, and its guard keeps the sync
 * from writing back.
 */
package com.ixtafen.customerfeedback.view

import javax.inject.Inject
import androidx.core.text.parseAsHtml
import app.feedback4.CustomerFeedbackItem
import app.feedback4.CustomerFeedbackOption
import app.feedback4.CustomerFeedbackService
import app.core.CompleteCustomerFeedbackUseCase
import app.core.CreateCustomerFeedbackUseCase
import app.core.DeleteCustomerFeedbackUseCase
import app.core.GetFeedbackOptionsUseCase
import app.core.UpdateCustomerFeedbackUseCase
import feedbackfeature.StringIds
import app.feedback.ViewIds
import app.feedback.logFeedbackRating
import logging.AppLogger
import app.ui.options.OptionItem
import app.ui.text.Strings
import app.extensions.setUrlClickListener
import app.menu.model.TrackingManager
import core.mvvm.BaseViewModel
import core.mvvm.bindFields
import kotlin.properties.Delegates

class CustomerFeedbackViewModel @Inject constructor(
    private val customerFeedbackRepository: CustomerFeedbackService,
    private val createCustomerFeedbackUseCase: CreateCustomerFeedbackUseCase,
    private val updateCustomerFeedbackUseCase: UpdateCustomerFeedbackUseCase,
    private val completeCustomerFeedbackUseCase: CompleteCustomerFeedbackUseCase,
    private val deleteCustomerFeedbackUseCase: DeleteCustomerFeedbackUseCase,
    private val getFeedbackOptionsUseCase: GetFeedbackOptionsUseCase,
    private val stringResources: Strings,
    private val tracker: TrackingManager
) : BaseViewModel<Any>() {

    /**
     * Every assignment from activate reruns the whole sync below, including for a repeated or null
     * emission.
     */
    private var feedback: CustomerFeedbackItem? = null
        set(value) {
            field = value
            // Goes through the rating setter, whose guard returns here: the value equals the
            // stored rating, or is 0 when the item is null, so syncing never creates or updates.
            rating = field?.rating ?: 0
            if (field == null) {
                // The comment survives updates of an existing item and is dropped only when no
                // item exists.
                comment = null
            }
            applyFeedbackState(value)
            if (feedbackState == FeedbackState.FEEDBACK) {
                // Options are filtered by the rating assigned above, so this call must come after
                // it.
                fetchOptions(chainId)
            }
        }
    private var linkClickListener: LinkClickListener? = null
    private var stateChangeListener: StateChangeListener? = null

    // Creates the feedback on the first rating, otherwise updates the existing one
    var rating = 0
        set(value) {
            field = value
            // Parsed as (item exists and value unchanged) or value <= 0. Example: no item and
            // value 4 creates with 4; stored 3 and value 5 updates to 5 with the checked titles;
            // stored 3 and value 3, or any value of 0 or below, only stores the value.
            if (feedback != null && value == feedback?.rating || value <= 0) {
                return
            }
            if (feedback == null) {
                createCustomerFeedback(rating)
            } else {
                updateCustomerFeedback(rating = rating, optionTitles = getSelectedOptionTitles())
            }
        }
    private var comment: String? = null
    /**
     * Never reset, so the rating animation runs at most once per view model.
     */
    private var animationPlayed = false
    private var feedbackState: FeedbackState = FeedbackState.HIDDEN
    /**
     * Read only by applyFeedbackState, so a change takes effect with the next emitted item.
     */
    private var ratingEnabled = true

    // region DataBox
    private var reference by Delegates.notNull<String>()

    /**
     * Like reference and chainId, reading this before initialize throws IllegalStateException.
     */
    private var storeId by Delegates.notNull<String>()

    private var chainId by Delegates.notNull<String>()

    var options: List<OptionItem> by bindFields(
        emptyList(),
        ViewIds.optionsList,
        ViewIds.optionSpacing
    )
        private set

    // endregion

    fun interface LinkClickListener {
        fun onLinkClick(url: String)
    }

    fun interface StateChangeListener {
        fun onStateChanged(state: FeedbackState)
    }

    enum class FeedbackState {
        HIDDEN,
        RATING,
        FEEDBACK,
        CLOSED
    }

    /**
     * Titles of checked items in list order; empty when no options are loaded or none is checked.
     */
    private fun getSelectedOptionTitles(): List<String> =
        options
            .filter { it.isChecked }
            .map { it.title }

    /**
     * Pre-checks an option listed in the item's checked options; its click callback sends the
     * option's own rating with the titles checked at click time.
     */
    private fun toOptionItem(option: CustomerFeedbackOption) = OptionItem(
        option = option.option,
        isChecked = feedback != null && feedback?.optionsChecked?.contains(option.option) == true
    ) {
        updateCustomerFeedback(
            rating = option.rating,
            optionTitles = getSelectedOptionTitles()
        )
    }

    private fun filterOptionItemsByRating(
        feedbackOptions: List<CustomerFeedbackOption>,
        rating: Int
    ): List<OptionItem> {
        // Example: for rating 2, options rated 2 are kept and those rated 1 or 5 are dropped.
        return feedbackOptions
            .filter { it.rating == rating }
            .map { toOptionItem(it) }
    }

    private fun applyFeedbackState(feedbackItem: CustomerFeedbackItem?) {
        // First match wins: a null or unrated item shows RATING only while rating is enabled;
        // otherwise a closed item shows CLOSED, an item with empty feedback text shows FEEDBACK,
        // and anything else, including a null item with rating disabled, is HIDDEN.
        feedbackState = when {
            (feedbackItem == null || feedbackItem.rating == 0) && ratingEnabled -> FeedbackState.RATING
            feedbackItem?.isClosed == true -> FeedbackState.CLOSED
            feedbackItem?.feedback?.isEmpty() == true -> FeedbackState.FEEDBACK
            else -> FeedbackState.HIDDEN
        }

        // The listener hears the new state before the view is refreshed.
        stateChangeListener?.onStateChanged(feedbackState)

        notifyChange()
    }

    fun getStatusText() = when (feedbackState) {
        FeedbackState.RATING,
        FeedbackState.FEEDBACK -> stringResources.getString(StringIds.activeStatusText)
        // A closed item prefers its thank-you message rendered from HTML, with link clicks
        // forwarded to the link listener; without a message the closed text is used, and HIDDEN
        // yields an empty string.
        FeedbackState.CLOSED -> feedback?.thankYouMessage?.run {
            parseAsHtml()
        }?.setUrlClickListener { linkClickListener?.onLinkClick(it) }
            ?: stringResources.getString(StringIds.closedStatusText)
        else -> ""
    }

    fun initialize(
        reference: String,
        storeId: String,
        chainId: String
    ) {
        this.reference = reference
        this.storeId = storeId
        this.chainId = chainId
    }

    /**
     * Does nothing outside RATING or after the first run, so it can be called on every bind.
     */
    fun runRatingAnimationOnce(animation: () -> Unit) {
        if (feedbackState != FeedbackState.RATING) return
        if (animationPlayed) return
        animation()
        animationPlayed = true
    }

    override fun activate() {
        super.activate()

        // Each emission replaces feedback and triggers the setter's sync; errors are only logged
        // and leave the last state in place.
        customerFeedbackRepository
            .observeFeedback(reference, false)
            .disposeOnInactive(
                onSuccess = { feedback = it.data },
                onError = { AppLogger.error(it, "Could not load customer feedback item") }
            )
    }

    private fun createCustomerFeedback(rating: Int) {
        // Tracking runs only after the create call returns without throwing.
        launchUntilOnDestroy(
            block = {
                createCustomerFeedbackUseCase(
                    reference,
                    storeId,
                    chainId,
                    rating
                )
                tracker.logFeedbackRating(reference, rating)
            },
            onError = { AppLogger.error(it, "Failed to create customer feedback") }
        )
    }

    private fun fetchOptions(chainId: String) {
        // rating is read when the block runs, so a rating change before then filters by the newer
        // value.
        launchUntilOnInactive(
            block = {
                options = filterOptionItemsByRating(
                    feedbackOptions = getFeedbackOptionsUseCase(chainId),
                    rating = rating
                )
            },
            onError = { AppLogger.error(it, "Failed to get options for chainId: '$chainId'") }
        )
    }

    private fun updateCustomerFeedback(rating: Int, optionTitles: List<String>) {
        // Sends the full list of checked titles each time, not only the toggled one.
        launchUntilOnDestroy(
            block = { updateCustomerFeedbackUseCase(reference, rating, optionTitles) },
            onError = { AppLogger.error(it, "Failed to update customer feedback") }
        )
    }

    // region Setter/Getter
    fun getComment() = comment

    fun isFeedbackState() = feedbackState == FeedbackState.FEEDBACK

    /**
     * True only in FEEDBACK with at least one loaded option for the current rating.
     */
    fun hasSelectableOptions() = feedbackState == FeedbackState.FEEDBACK && options.isNotEmpty()

    fun isRatingOrFeedbackState(): Boolean = feedbackState == FeedbackState.RATING || feedbackState == FeedbackState.FEEDBACK

    fun setRatingEnabled(enabled: Boolean) {
        // Does not recompute the current state by itself.
        ratingEnabled = enabled
    }

    fun setComment(comment: String?) {
        // Stored without notifying the view; it is read when feedback is sent.
        this.comment = comment
    }

    fun setStateChangeListener(listener: StateChangeListener) {
        stateChangeListener = listener
    }

    fun setLinkClickListener(listener: LinkClickListener) {
        linkClickListener = listener
    }
    // endregion

    // region Click triggers
    fun onCancelFeedbackClick() {
        // Nothing local is reset here; the state changes only through a later emission from
        // observeFeedback.
        launchUntilOnDestroy(
            block = { deleteCustomerFeedbackUseCase(reference) },
            onError = { AppLogger.error(it, "Failed to delete customer feedback") }
        )
    }

    fun onSendFeedbackClick() {
        // A null comment is sent as an empty string, together with the current rating and checked
        // titles.
        launchUntilOnDestroy(
            block = {
                completeCustomerFeedbackUseCase(
                    reference,
                    rating,
                    getSelectedOptionTitles(),
                    comment.orEmpty()
                )
            },
            onError = { AppLogger.error(it, "Failed to complete customer feedback") }
        )
    }
    // endregion
}
