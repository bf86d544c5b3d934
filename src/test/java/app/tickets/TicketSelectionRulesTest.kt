/*
 * Builds a TicketSelectionViewModel over the real ticket use cases. They are fed by an in-memory
 * coupon repository holding one ticket, t1, with the given campaigns, and by a stores repository
 * with chains a and b. screen() wires these to an OffersNavigator whose directions are collected,
 * activates the view model on t1 and idles the main looper, so each test starts on whichever step
 * its campaigns lead to. Each selection sent to the server is recorded as ticket/campaign and
 * answers with a coupon id built from the campaign id.
 */
package app.tickets

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.navigation.NavDirections
import app.campaigns.CampaignItemViewModel
import app.core2.MapController
import app.coupons.Campaign
import app.coupons.ContentConverter
import app.coupons.Coupon
import app.coupons.Ticket
import app.di.providers.Coordinates
import app.di.providers.Store
import app.di.providers.StoresRepository
import app.di2.ActivityTracker
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.navigation3.Navigator
import app.navigation4.NavigationTarget
import app.offers.navigation.OffersNavigator
import app.selection.ChainItem
import app.ui.text.Strings
import campaign.CampaignContent
import campaign.CampaignContentParser
import com.ixtafen.coupons.domain.CampaignType
import com.ixtafen.stores.domain.Chain
import coupons.api.CouponRepository
import currency.Currency
import currency.CurrencyProvider
import dependencies.GetTicketByIdUseCase
import dependencies.GetTicketForCampaignUseCase
import dependencies.GetTicketsUseCase
import factories.services.ColorResources
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import money.Amount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import ro.quarevio.store.R

/**
 * The ticket selection's steps: with several chains the member picks a chain, then one of its campaigns
 * (back from the campaigns returns to the chains, the chosen chain kept); a single chain is skipped, and a
 * single campaign is chosen at once; the chosen campaign is selected for the ticket on the server and the
 * coupon it gives is opened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketSelectionRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Registered with the application and shared by the dialog manager and the colour resources.
     */
    private val tracker = ActivityTracker().apply { register(app) }
    /**
     * Every selectTicket call as ticketId/campaignId; the list is kept across screen() calls
     * within a test.
     */
    private val selected = mutableListOf<String>()
    /**
     * Two chains in rank order; campaigns refer to them by id.
     */
    private val chains = listOf(Chain(id = "a", name = "Chain A", rank = 1), Chain(id = "b", name = "Chain B", rank = 2))

    /**
     * A campaign tied to one chain and titled 'T' plus its id, so k2 shows as 'Tk2'.
     */
    private fun campaign(id: String, chainId: String) = Campaign(
        campaignId = id, campaignContent = CampaignContent(title = "T$id", subtitle = "S$id"), normalPrice = null,
        price = Amount("DKK", 7f), normalPricePerUnit = null, pricePerUnit = null, discount = null,
        storeIds = emptyList(), stores = emptyList(), chainIds = listOf(chainId), chains = emptyList(),
    )

    private fun screen(vararg campaigns: Campaign<CampaignContent>): Pair<TicketSelectionViewModel, List<NavDirections>> {
        val repository = object : CouponRepository {
            override fun refresh() = Unit
            // Records the selection and returns 'coupon-' plus the campaign id as the id of the
            // coupon it gave.
            override suspend fun selectTicket(ticketId: String, campaignId: String): String { selected += "$ticketId/$campaignId"; return "coupon-$campaignId" }
            override fun <T> fetchCoupon(couponId: String, parser: ContentConverter<T>): Observable<Coupon<T>> = Observable.never()
            override fun activateCoupon(couponId: String): Completable = Completable.never()
            override fun <T> fetchCampaignCoupons(type: CampaignType, parser: ContentConverter<T>, isForced: Boolean): Observable<List<Coupon<T>>> = Observable.never()
            // Always returns one ticket, t1, holding exactly the campaigns passed to screen(). The
            // cast is unchecked because those campaigns are typed to CampaignContent while T is
            // the caller's type.
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> getTickets(parser: ContentConverter<T>, isForced: Boolean): List<Ticket<T>> =
                listOf(Ticket("t1", Instant.EPOCH, Instant.EPOCH, campaigns.toList()) as Ticket<T>)
        }
        // Only chain lookups answer: nearby stores never emit, and every store lookup fails.
        val stores = object : StoresRepository {
            override fun getStoresNearby(coordinates: Coordinates, radius: Int, chainIds: List<String>): Single<List<Store>> = Single.never()
            override fun getChains(): Single<List<Chain>> = Single.just(chains)
            // single throws for an unknown id, so each campaign's chain must be a or b.
            override fun getChain(chainId: String): Single<Chain> = Single.just(chains.single { it.id == chainId })
            override fun getStore(storeId: String): Single<Store> = Single.error(NoSuchElementException(storeId))
        }
        // The map controller proxy returns an empty Uri from every call, and the target navigator
        // declines every target, so only the directions emitted on the stream are observed.
        val navigator = OffersNavigator(
            java.lang.reflect.Proxy.newProxyInstance(MapController::class.java.classLoader, arrayOf(MapController::class.java)) { _, _, _ ->
                Uri.EMPTY
            } as MapController,
            object : Navigator {
                override fun navigateTo(target: NavigationTarget) = false
            },
        )
        val opened = mutableListOf<NavDirections>()
        navigator.getDirections().subscribe { opened += it }
        val viewModel = TicketSelectionViewModel(
            GetTicketByIdUseCase(GetTicketsUseCase(repository, stores), stores), GetTicketForCampaignUseCase(repository),
            DialogManager(tracker, OverlayQueue()), Strings(app), CampaignContentParser(),
            object : CurrencyProvider { override fun findCurrency(code: String) = Currency(code, code.lowercase()) },
            ColorResources(tracker), navigator,
        )
        // The ticket id must be set before activate, which loads that ticket.
        viewModel.ticketId = "t1"
        viewModel.activate()
        idle()
        return viewModel to opened
    }

    /**
     * Idles three times so that work posted during one pass also runs.
     */
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun severalChainsArePickedFromThenTheChainsCampaignsAndBackReturnsToTheChains() {
        // k1 belongs to chain a, while k2 and k3 belong to chain b, so two chains are offered.
        val (viewModel, opened) = screen(campaign("k1", "a"), campaign("k2", "b"), campaign("k3", "b"))
        assertEquals("Choose a store", viewModel.toolbarTitle)
        assertEquals(chains, viewModel.items.map { (it as ChainItem).chain })
        assertFalse(viewModel.isConfirmationBtnEnabled)
        // The first step has no back action.
        assertNull(viewModel.getBackAction())

        (viewModel.items[1] as ChainItem).performClick()
        // Picking chain b enables confirmation, which then shows only b's campaigns, Tk2 and Tk3.
        assertTrue(viewModel.isConfirmationBtnEnabled)
        viewModel.onConfirmationClick()
        assertEquals("Choose your reward", viewModel.toolbarTitle)
        assertEquals(listOf("Tk2", "Tk3"), viewModel.items.map { (it as CampaignItemViewModel).getTitle() })
        // No campaign is picked yet, so confirmation is disabled again.
        assertFalse(viewModel.isConfirmationBtnEnabled)

        // Back returns to the chain list with chain b still selected.
        viewModel.getBackAction()!!.invoke()
        assertEquals("Choose a store", viewModel.toolbarTitle)
        assertEquals(listOf(false, true), viewModel.items.map { (it as ChainItem).isSelected })
        // Confirming again reopens b's campaigns, and the second one, k3, is picked.
        viewModel.onConfirmationClick()
        (viewModel.items[1] as CampaignItemViewModel).performClick()
        assertTrue((viewModel.items[1] as CampaignItemViewModel).isSelected)
        // The final confirmation selects k3 for t1 and opens the coupon id that the server
        // returned.
        viewModel.onConfirmationClick()
        idle()

        assertEquals(listOf("t1/k3"), selected)
        assertEquals(R.id.toCouponDetailsScreen, opened.single().actionId)
        assertEquals("coupon-k3", opened.single().arguments.getString("couponId"))
    }

    @Test
    fun aSingleChainIsSkippedAndASingleCampaignIsChosenAtOnce() {
        // Both campaigns are in chain a, so the chain step is skipped and the campaign list shows
        // without a back action.
        val (twoCampaigns, _) = screen(campaign("k1", "a"), campaign("k2", "a"))
        assertEquals("Choose your reward", twoCampaigns.toolbarTitle)
        assertNotNull(twoCampaigns.items.singleOrNull { (it as CampaignItemViewModel).getTitle() == "Tk2" })
        assertNull(twoCampaigns.getBackAction())

        // A single campaign is selected on activation without any click. selected holds only t1/k9
        // because the screen above never confirmed a campaign.
        val (_, opened) = screen(campaign("k9", "b"))
        assertEquals(listOf("t1/k9"), selected)
        assertEquals("coupon-k9", opened.single().arguments.getString("couponId"))
    }
}
