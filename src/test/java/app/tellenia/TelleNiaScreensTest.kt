/*
 * Drives the stamp card view models against an in-memory Repo that serves a fixed card list as
 * single-value flows and records activations and the onboarding flag. All view models in a test
 * share one DialogScreen and one WeldeTorSelectionAction, whose emitted directions are gathered
 * into one list. Each step that launches work is followed by idling the main looper, so coroutines
 * and posted tasks finish before the assertions. The details test later initialises that same
 * navigator with a pop callback to count how often the screen is left.
 */
package app.tellenia

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.navigation.NavDirections
import app.data.Result
import app.databinding.BR
import app.domain.card.WeldeTor
import app.gifts.DialogScreen
import app.menu.model.TrackingFilter
import app.menu.model.TrackingManager
import app.tellenia.list.TelleNiaListViewModel
import app.tellenia.list.WeldeTorItem
import app.tellenia.nav.TelleNiaSource
import app.tellenia.nav.WeldeTorSelectionAction
import app.tellenia.overview.TelleNiaOverviewViewModel
import app.ui.binding4.EmptyStateListBindingImpl
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.tellenia.overview.TelleNiaTab
import coupon.FakeStores
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import ui.widgets2.WizardResult
import weldetor.repository.TelleNiaRepository
import weldetor.usecase.ActivateWeldeTorUseCase
import weldetor.usecase.ObserveTelleNiaUseCase
import weldetor.usecase.ObserveWeldeTorByIdUseCase
import tellenia.details.WeldeTorDetailsViewModel
import kotlinx.coroutines.flow.flow

/**
 * The stamp card screens' view models: each tab lists its own cards, a card opens its details and
 * activates; the overview offers onboarding only while no card is active, and a cancelled
 * onboarding is not offered again; the details show a card not yet active with its activate button
 * and activate it, and a failed load shows an error, then leaves the screen.
 */
// ProfiApp is not in the build yet, so the tests run on a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelleNiaScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private val screen = DialogScreen()
    private val now = Instant.now()

    /**
     * A card with the given id and active flag, started a day ago and ending in ten days. Its
     * other positional values stay fixed for every card.
     */
    private fun card(id: String, active: Boolean) = WeldeTor(
        id, "Card $id", "", "", null, "", active, 2, 10, 0, null, emptyList(), emptyList(),
        emptyList(), emptyList(), now.minus(1, ChronoUnit.DAYS), now.plus(10, ChronoUnit.DAYS),
    )

    /**
     * Each observe call emits one success and completes. A lookup by an unknown id succeeds with
     * null. Activations and the onboarding flag are kept for assertions.
     */
    private class Repo(private val cards: List<WeldeTor>) : TelleNiaRepository {
        val activated = mutableListOf<String>()
        var done = false
        override fun observeTelleNia(forceRefresh: Boolean): Flow<Result<List<WeldeTor>>> = flowOf(Result.success(cards))
        override fun observeWeldeTorById(weldeTorId: String): Flow<Result<WeldeTor?>> =
            flowOf(Result.success(cards.find { it.id == weldeTorId }))
        override suspend fun activateWeldeTor(weldeTorId: String) { activated += weldeTorId }
        override fun isOnboardingDone() = done
        override fun setOnboardingDone(value: Boolean) { done = value }
    }

    private val navigator = WeldeTorSelectionAction()
    /**
     * Subscribed when the test instance is built, so no direction emitted during a test is missed.
     */
    private val directions = mutableListOf<NavDirections>().also { list -> navigator.getDirections().subscribe { list += it } }

    /**
     * TrackingManager needs an AuthenticationManager. The proxy returns a never-emitting
     * Observable from whatever method is called, and the filter keeps the interface's defaults.
     */
    private fun tracker(): TrackingManager {
        val auth = java.lang.reflect.Proxy.newProxyInstance(
            AuthenticationManager::class.java.classLoader, arrayOf(AuthenticationManager::class.java)
        ) { _, _, _ -> Observable.never<Boolean>() } as AuthenticationManager
        return TrackingManager(object : TrackingFilter {}, emptySet(), auth, app)
    }

    /**
     * Runs everything queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun eachTabListsItsOwnCardsWhichOpenAndActivate() {
        val repo = Repo(listOf(card("a", active = true), card("b", active = false), card("c", active = false)))
        // The tab is set to NEW before activate, so the list loads with that tab's filter and
        // shows only the not-active cards b and c.
        val list = TelleNiaListViewModel(
            ActivateWeldeTorUseCase(repo), screen.dialogs, navigator,
            ObserveTelleNiaUseCase(repo, FakeStores(emptyList())), tracker(),
        ).apply { currentTab = TelleNiaTab.NEW }

        list.activate()
        idle()

        val rows = list.items.map { it as WeldeTorItem }
        // Compared as sets, so the order of the rows is not asserted.
        assertEquals(setOf("b", "c"), rows.map { it.weldeTor.id }.toSet())
        assertFalse(list.isInProgress)
        assertFalse(list.isEmptyState)

        // Opening a card sends exactly one direction, to the details, with the card id as its
        // argument.
        rows.first { it.weldeTor.id == "b" }.onItemClicked()
        assertEquals(listOf(R.id.to_stamp_card_details), directions.map { it.actionId })
        assertEquals("b", directions.single().arguments.getString("id"))

        // Activation goes through ActivateWeldeTorUseCase to the repository, and isInProgress must
        // be false again once it finishes.
        rows.first { it.weldeTor.id == "c" }.onActivateClicked()
        idle()
        assertEquals(listOf("c"), repo.activated)
        assertFalse(list.isInProgress)
    }

    @Test
    fun theListsEmptyViewRefreshesItsTitleOnTheTitleChangeAndItsBodyOnTheBodyChange() {
        // Both repositories are empty, so the binding shows the empty state.
        val list = TelleNiaListViewModel(
            ActivateWeldeTorUseCase(Repo(emptyList())), screen.dialogs, navigator,
            ObserveTelleNiaUseCase(Repo(emptyList()), FakeStores(emptyList())), tracker(),
        ).apply { currentTab = TelleNiaTab.NEW }
        // Inflated in the app theme so the layout's theme attributes resolve.
        val context = ContextThemeWrapper(app, R.style.Theme_Profi_UiKit)
        // The binding is built over a freshly inflated view. setViewModel followed by
        // executePendingBindings pushes the view model's empty title and body into emptyView.
        val binding = EmptyStateListBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.stamp_cards_list_screen, null))
        binding.setViewModel(list)
        binding.executePendingBindings()
        assertEquals(app.getString(R.string.stamp_card_tab_new), binding.emptyView.title.toString())
        assertEquals(app.getString(R.string.stamp_card_new_empty), binding.emptyView.body.toString())

        // Only the title is reported changed: the title follows, the body keeps its text.
        list.currentTab = TelleNiaTab.ACTIVE
        list.notifyPropertyChanged(BR.emptyTitle)
        binding.executePendingBindings()
        assertEquals(app.getString(R.string.stamp_card_tab_active), binding.emptyView.title.toString())
        assertEquals(app.getString(R.string.stamp_card_new_empty), binding.emptyView.body.toString())

        // Once the body is reported changed as well, it catches up to the ACTIVE tab's text.
        list.notifyPropertyChanged(BR.emptyBody)
        binding.executePendingBindings()
        assertEquals(app.getString(R.string.stamp_card_active_empty), binding.emptyView.body.toString())
    }

    /**
     * Onboarding source stub: it counts each load, returns the fixed WizardResult and always
     * reports that onboarding exists.
     */
    private class Feature(private val result: WizardResult) : TelleNiaSource {
        var loads = 0
        override suspend fun loadTelleNia(): WizardResult { loads++; return result }
        override fun hasTelleNia() = true
    }

    /**
     * Builds and activates the overview, then idles, so any onboarding decision has already run
     * when it returns.
     */
    private fun overview(repo: Repo, feature: Feature) = TelleNiaOverviewViewModel(
        navigator, screen.dialogs, feature, ObserveTelleNiaUseCase(repo, FakeStores(emptyList())), repo,
    ).also {
        it.activate()
        idle()
    }

    @Test
    fun onboardingIsOfferedOnlyWhileNoCardIsActiveAndNotAgainAfterCancel() {
        val noneActive = Repo(listOf(card("b", active = false)))
        val cancelled = Feature(WizardResult.Cancelled)
        // With no active card, onboarding is loaded once, and its Cancelled result marks
        // onboarding as done, so it is not offered again.
        overview(noneActive, cancelled)
        assertEquals(1, cancelled.loads)
        assertTrue(noneActive.done)

        val oneActive = Repo(listOf(card("a", active = true)))
        val unused = Feature(WizardResult.Close(0))
        // With an active card, onboarding is never loaded, yet it is still marked done.
        overview(oneActive, unused)
        assertEquals(0, unused.loads)
        assertTrue(oneActive.done)
    }

    /**
     * A fresh details view model on the given repository, sharing the test's navigator and dialog
     * screen.
     */
    private fun details(repo: TelleNiaRepository) = WeldeTorDetailsViewModel(
        ActivateWeldeTorUseCase(repo), screen.dialogs, navigator, ObserveWeldeTorByIdUseCase(repo, FakeStores(emptyList())), tracker(),
    )

    @Test
    fun detailsActivateTheCardAndAFailedLoadLeavesAfterTheError() {
        val repo = Repo(listOf(card("b", active = false)))
        // prepareDetails loads card b through the by-id use case.
        val shown = details(repo).apply { prepareDetails("b") }
        idle()
        assertEquals("b", shown.weldeTor?.id)
        // A not-yet-active card shows its header, collapsed and not loading.
        assertTrue(shown.isHeaderVisible)
        assertFalse(shown.isExpanded || shown.isLoading)
        shown.onActivateClicked()
        idle()
        assertEquals(listOf("b"), repo.activated)

        var pops = 0
        // The pop callback counts each call and reports success; the remaining callbacks do
        // nothing or answer empty.
        navigator.init({ pops++; true }, { _, _ -> }, { null }, { Observable.empty() })
        // Delegates every call to repo except observeWeldeTorById, whose flow throws an
        // IOException when it is collected.
        val failing = object : TelleNiaRepository by repo {
            override fun observeWeldeTorById(weldeTorId: String): Flow<Result<WeldeTor?>> = flow { throw java.io.IOException("offline") }
        }
        details(failing).prepareDetails("b")
        idle()
        // The failed load puts an error dialog on the screen, and pressing its primary button pops
        // the details exactly once.
        assertTrue(screen.shownBody() != null)
        screen.pressPrimary()
        assertEquals(1, pops)
    }
}
