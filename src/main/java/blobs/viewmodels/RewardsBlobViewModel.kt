/*
 * Shows a small rewards tile whose title counts coupons plus tickets, and shows a one-time
 * onboarding hint when a stamp-card coupon is present. Each activation clears the tile and starts
 * loading. Coupons come from an Rx stream and tickets from a one-shot flow. Both are combined, and
 * every emission overwrites the two cached lists before the tile is redrawn. Tapping the tile uses
 * the cached tickets to choose where to navigate.
 */
package blobs.viewmodels

import app.blob.BlobHolder
import campaign.CampaignContent
import campaign.CampaignContentParser
import app.coupons.Coupon
import app.coupons.Ticket
import app.extensions.combineWith
import app.extensions.onErrorReturn
import app.features.AwarenessPreferences
import logging.AppLogger
import app.money.getGameCampaignTypes
import app.resources2.SystemBlob
import app.ui.text.ColorResource
import app.ui.text.Strings
import app.ui.text.TextResource
import com.ixtafen.blobs.Blob
import com.ixtafen.core.arch.dialogs.HintManager
import com.ixtafen.core.navigation.transitions.TransitionSettings
import com.ixtafen.core.ui.hintview.Hint
import com.ixtafen.coupons.domain.CampaignType
import coupon.GetCouponsUseCase
import dependencies.GetTicketsUseCase
import factory.AppNavigation
import factory.NavGraphHost
import feature.access.FeatureAccess
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.asFlow
import ro.quarevio.store.R
import ro.quarevio.store.TicketSelectionFeature
import ro.quarevio.store.home.blobs.BlobType
import kotlin.time.Duration.Companion.milliseconds
import javax.inject.Inject

class RewardsBlobViewModel @Inject constructor(
    private val appDirectionsProvider: AppNavigation,
    private val campaignContentParser: CampaignContentParser,
    private val featureManager: FeatureAccess,
    private val hintManager: HintManager,
    private val getTicketsUseCase: GetTicketsUseCase,
    private val navigator: NavGraphHost,
    private val observeCouponsUseCase: GetCouponsUseCase,
    private val preferences: AwarenessPreferences,
    private val stringResources: Strings
) : BlobHolder() {

    /**
     * True while a hint is waiting out its delay, so later refreshes cannot schedule a second
     * hint.
     */
    private var hintShowing = false
    /**
     * Latest lists from the combined stream. Both start empty, so the tile is cleared and tapping
     * it opens offers until data arrives.
     */
    private var couponsAndFreeMeals: List<Coupon<CampaignContent>> = emptyList()
    private var tickets: List<Ticket<CampaignContent>> = emptyList()
    /**
     * Passed to getTickets only on the first successful ticket load of this instance.
     */
    private var isFirstLoad: Boolean = true

    private fun buildWeldeTorHint(): Hint {
        return Hint.HintBuilder()
            .setTitle(TextResource.string(R.string.hint_stamp_cards_onboarding_title))
            .setMessage(TextResource.string(R.string.hint_stamp_cards_onboarding_body))
            .setLeftAction(TextResource.string(R.string.hint_stamp_cards_onboarding_action)) {
                // The hint's action opens offers without the transition settings that onTransition
                // passes.
                navigator.navigate(appDirectionsProvider.openOffers())
            }
            .setAnchor(R.id.rewards_blob, Hint.AnchorHighlight.CIRCLE_INNER)
            .build()
    }

    private fun loadRewards() {
        // A coupon error is logged and replaced by an empty list, so the combined stream still
        // emits with whatever tickets load.
        val couponsFlow = observeCouponsUseCase.getCoupons(
            campaignContentParser,
            getGameCampaignTypes(featureManager),
            true
        )
            .doOnError {
                AppLogger.error(it, "Error while getting coupons")
            }
            // ignore technical errors, try to receive tickets
            .onErrorReturn { emptyList() }
        // Emits once. A failure, including the disabled-feature exception from loadTickets, is
        // logged and becomes an empty list.
        val ticketsFlow = flow {
            emit(loadTickets())
        }
            .onErrorReturn {
                AppLogger.error(it, "Error while getting tickets")
                emptyList()
            }

        // Each combined emission replaces both cached lists before redrawing. If the combined
        // stream fails, the tile is redrawn from the previously cached lists.
        couponsFlow.asFlow()
            .combineWith(ticketsFlow)
            .collectUntilInactive(
                onNext = {
                    val (couponsAndFreeMeals, tickets) = it
                    this.couponsAndFreeMeals = couponsAndFreeMeals
                    this.tickets = tickets
                    refreshBlob()
                },
                onError = {
                    refreshBlob()
                    AppLogger.error(it, "Could not load data")
                }
            )
    }

    /**
     * Clears first so stale counts are not shown while the new load runs. Loading starts here, on
     * each activation.
     */
    override fun onActive() {
        clearBlob()
        loadRewards()
    }

    /**
     * When any ticket is cached, only the first ticket's id is opened. Otherwise offers open with
     * the given transition settings.
     */
    override fun onTransition(transitionSettings: TransitionSettings) {
        navigator.navigate(
            when {
                tickets.isNotEmpty() -> appDirectionsProvider.openTicketSelection(tickets.first().ticketId)
                else -> appDirectionsProvider.openOffers(transitionSettings)
            }
        )
    }

    private suspend fun loadTickets(): List<Ticket<CampaignContent>> {
        // This exception does not reach the caller. The ticket flow in loadRewards turns it into a
        // logged empty list.
        if (!featureManager.isAvailable(TicketSelectionFeature)) {
            throw IllegalStateException("TicketSelection is disabled")
        }
        return getTicketsUseCase.getTickets(campaignContentParser, isFirstLoad)
            .also {
                // Runs only after getTickets returns, so a failed load leaves isFirstLoad true for
                // the next attempt.
                isFirstLoad = false
            }
    }

    private fun showBlob(title: String) {
        setBlob(
            SystemBlob(
                id = R.id.rewards_blob,
                size = Blob.Size.SMALL,
                priority = 3,
                color = ColorResource.ofAttr(R.attr.colorRewardsBackground),
                title = TextResource.text(title),
                type = BlobType.REWARDS,
            )
        )
    }

    private fun refreshBlob() {
        // For example, 2 coupons and 1 ticket give a count of 3, used both to pick the plural form
        // and as its format argument. A count of 0 clears the tile.
        if (getTotalCount() > 0) {
            showBlob(stringResources.getQuantityString(R.plurals.blob_rewards_title, getTotalCount(), getTotalCount()))
            showWeldeTorHintIfNeeded()
        } else {
            clearBlob()
        }
    }

    private fun showWeldeTorHintIfNeeded() {
        // The hint is skipped once the preference is set, when no coupon is a stamp card, or while
        // one is already pending.
        if (preferences.isUserAwareOfTelleNia) return

        val couponsHaveWeldeTor = couponsAndFreeMeals.any { it.campaignType == CampaignType.STAMP_CARD }
        if (!couponsHaveWeldeTor) return
        if (hintShowing) return

        // After a 500 ms pause, the hint is shown and the preference is then set, so it appears
        // once per user rather than once per refresh.
        launchSafely(
            {
                hintShowing = true
                delay(500.milliseconds)
                hintManager.showHint(buildWeldeTorHint())
                hintShowing = false
                preferences.isUserAwareOfTelleNia = true
            },
            { AppLogger.error(it, "Could not show WeldeTor hint") }
        )
    }

    /**
     * Counts coupons and tickets together. Free meals are part of the coupon list.
     */
    private fun getTotalCount() = couponsAndFreeMeals.size + tickets.size
}
