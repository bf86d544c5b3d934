/*
 * Builds the shopping lists overview view model through OverviewPresenterFactory on a
 * FakeDataSource, collects every direction the router sends, and uses a DialogScreen whose idle()
 * drains pending work before any assertion. Each test calls overview(), then activate() and
 * screen.idle(), so the load has finished before items are read. Rows come from list(), which
 * passes one instant to both time fields of a ShoppingList, so that single value drives both the
 * order and the changed text.
 */
package app.list

import android.app.Application
import androidx.navigation.NavDirections
import app.binding.ViewIds
import app.core2.regionSettings
import app.display.DateFormats
import app.extensions.todayDate
import app.gifts.DialogScreen
import app.menu.model.TrackingFilter
import app.menu.model.TrackingManager
import app.navigation4.NavigationTarget
import app.navigation3.Navigator
import app.providers.CreateShoppingListUseCase
import app.providers.FakeDataSource
import app.providers.FetchShoppingListUseCase
import app.providers.ObserveShoppingListsUseCase
import app.providers.SaveShoppingListUseCase
import app.ui.text.Strings
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.shoppinglist.domain.models.ShareType
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import com.ixtafen.shoppinglist.domain.models.ShoppingListPermissions
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import shoppinglist.ShoppingListRouter
import shoppinglist.data.ShoppingListDataSource
import shoppinglist.installTestRegion

/**
 * The shopping lists overview's view model as its factory builds it: rows newest first with the
 * active list selected, choosing a row makes it the active list and opens it; a failed load shows
 * the error dialog and no rows.
 */
// ProfiApp is not in the build yet, so the tests run on a plain Application.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListsOverviewTest {

    /**
     * Runs before each test, so the region that the model and the date test read is in place
     * before any view model is built.
     */
    @Before
    fun setUp() = installTestRegion()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shared screen: its dialogs go into the model, and idle() and shownBody() let a test wait for
     * work to finish and then read the dialog that is shown.
     */
    private val screen = DialogScreen()

    /**
     * The navigator accepts every target and does nothing, so the tests check the router's
     * direction stream, collected in directions, instead.
     */
    private val router = ShoppingListRouter(object : Navigator {
        override fun navigateTo(target: NavigationTarget) = true
    })
    private val directions = mutableListOf<NavDirections>()

    /**
     * Subscribes to the router before it builds the model, so a direction sent during activation
     * or a click still reaches directions.
     */
    private fun overview(source: ShoppingListDataSource): ShoppingListsViewModel {
        router.getDirections().subscribe { directions += it }
        // A dynamic proxy that answers every call with an Observable that never emits;
        // TrackingManager needs an AuthenticationManager, but no test looks at tracking.
        val auth = java.lang.reflect.Proxy.newProxyInstance(
            AuthenticationManager::class.java.classLoader, arrayOf(AuthenticationManager::class.java)
        ) { _, _, _ -> Observable.never<Boolean>() } as AuthenticationManager
        // All four use cases share one source, so the lists scripted into it are what the model
        // loads, and what it saves shows up in source.saved.
        return OverviewPresenterFactory.newInstance(
            ObserveShoppingListsUseCase(source), CreateShoppingListUseCase(source),
            FetchShoppingListUseCase(source), SaveShoppingListUseCase(source), router, screen.dialogs,
            Strings(app), TrackingManager(object : TrackingFilter {}, emptySet(), auth, app),
        )
    }

    /**
     * Makes a private, owner-held list named "List <id>", with created in both time fields.
     */
    private fun list(id: Long, created: Instant) =
        ShoppingList(id, "List $id", "", false, ShoppingListPermissions.OWNER, ShareType.PRIVATE, 2, 0, created, created)

    @Test
    fun listsNewestFirstWithTheActiveOneSelectedAndChoosingOneOpensIt() {
        val now = Instant.now()
        // The test expects list 1, the oldest, to be the selected row, so selection does not
        // follow age.
        val active = list(1, now.minus(Duration.ofDays(5)))
        val newest = list(2, now)
        val middle = list(3, now.minus(Duration.ofDays(1)))
        // The source holds the lists as 1, 2, 3, but the expected order is 2 (now), 3 (a day ago),
        // 1 (five days ago), so the model's sort is what puts them in place.
        val source = FakeDataSource(listOf(active, newest, middle))
        val viewModel = overview(source)

        viewModel.activate()
        screen.idle()

        assertEquals(listOf(2L, 3L, 1L), viewModel.items.map { it.id })
        assertEquals(listOf(false, false, true), viewModel.items.map { it.isSelected })

        // Clicking the newest row must make the source record that list as the last one saved and
        // send exactly one direction, to the list content screen.
        viewModel.items.first().onClick()

        assertEquals(newest, source.saved.last())
        assertEquals(listOf(ViewIds.actionToShoppingListContent), directions.map { it.actionId })
    }

    @Test
    fun aListChangedYesterdayMoreThanADayAgoShowsTheShortDate() {
        // The start of yesterday in the region's zone is always more than 24 hours before now, so
        // the row must show the short date.
        val yesterday = todayDate().minusDays(1).atStartOfDay(regionSettings.zoneId).toInstant()
        val viewModel = overview(FakeDataSource(listOf(list(1, yesterday))))

        viewModel.activate()
        screen.idle()

        assertEquals(listOf("Changed " + DateFormats.dateShort.format(yesterday)), viewModel.items.map { it.modifiedDateText })
    }

    @Test
    fun aFailedLoadShowsTheErrorDialogAndNoRows() {
        // Delegates everything to a FakeDataSource except getLists(), which fails, so only the
        // load goes wrong.
        val source = object : ShoppingListDataSource by FakeDataSource(listOf(list(1, Instant.now()))) {
            override fun getLists(): Single<List<ShoppingList>> = Single.error(IllegalStateException("offline"))
        }
        val viewModel = overview(source)

        viewModel.activate()
        screen.idle()

        // A failed load leaves no rows, shows a dialog body and sends no direction.
        assertTrue(viewModel.items.isEmpty())
        assertNotNull(screen.shownBody())
        assertTrue(directions.isEmpty())
    }
}
