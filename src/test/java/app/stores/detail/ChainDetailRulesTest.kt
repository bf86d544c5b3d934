/*
 * Drives ChainDetailViewModel against a fake StoresRepository that knows two stores and can fail
 * its next read once. The located store has an address, coordinates and one opening-hours entry;
 * the bare store is a copy without either. A StoreSelectionViewModel counts pops through init, and
 * a recording Navigator collects targets. The first test goes from a failed read through a retry
 * to the shown store, checks that reactivating does not read again, then shares and closes. The
 * second checks that the bare store offers neither sharing nor rows. installTestRegion runs before
 * each test.
 */
package app.stores.detail

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.di.core2.GoogleMapController
import app.di.providers.Coordinates
import app.di.providers.Location
import app.di.providers.OpeningHours
import app.di.providers.Store
import app.di.providers.StoresRepository
import app.navigation3.Navigator
import app.navigation4.IntentDestination
import app.navigation4.NavigationTarget
import app.storefinder2.StoreSelectionViewModel
import app.ui.text.Strings
import com.ixtafen.stores.domain.Chain
import com.ixtafen.stores.domain.Status
import com.ixtafen.stores.domain.Type
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime
import ro.quarevio.store.R
import shoppinglist.installTestRegion

/**
 * The store details' rules: a failed read shows the empty state, whose button reads again; a read store shows its opening hours as rows and
 * its share button, which sends its name, address and map link; a store without a location or opening
 * hours hides both; close goes back through the store finder's navigator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChainDetailRulesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val chain = Chain("c1", "Profi", rank = 1)
    /**
     * Monday 08:00 to 20:30, expected later as the row ("Monday", "08:00 - 20:30").
     */
    private val hours = OpeningHours("Monday", LocalDateTime.of(2026, 12, 14, 8, 0), LocalDateTime.of(2026, 12, 14, 20, 30))
    private val located = Store("s1", 1L, "Profi Nord", Location(city = "Timisoara", street = "Strada Mare", streetNumber = "5",
        postalCode = "300001", coordinates = Coordinates(45.75, 21.22)), null, false, true, listOf(hours), chain, Status.ACTIVE, Type.PUBLIC)
    /**
     * The located store with id "s2", no location and no opening hours.
     */
    private val bare = located.copy(id = "s2", location = null, openingHours = emptyList())
    /**
     * Every id passed to getStore, in call order, so the tests can count reads.
     */
    private val reads = mutableListOf<String>()
    /**
     * A one-shot switch: the next read fails with "offline" and clears it, so the read after that
     * succeeds.
     */
    private var failNext = false

    private val repository = object : StoresRepository {
        override fun getStoresNearby(coordinates: Coordinates, radius: Int, chainIds: List<String>): Single<List<Store>> = error("not read here")
        override fun getChains(): Single<List<Chain>> = error("not read here")
        override fun getChain(chainId: String): Single<Chain> = error("not read here")
        override fun getStore(storeId: String): Single<Store> {
            reads += storeId
            if (failNext) { failNext = false; return Single.error(RuntimeException("offline")) }
            // single() throws for any id other than "s1" or "s2".
            return Single.just(listOf(located, bare).single { it.id == storeId })
        }
    }

    private val targets = mutableListOf<NavigationTarget>()
    /**
     * Counts back-stack pops made through the store finder navigator.
     */
    private var pops = 0

    /**
     * Each call gets a new navigator whose pop callback bumps pops and reports success. The store
     * id is set before activate is called.
     */
    private fun viewModel(storeId: String): ChainDetailViewModel {
        val navigator = StoreSelectionViewModel()
        navigator.init({ pops++; true }, { _, _ -> }, { null }, { Observable.never() })
        return ChainDetailViewModel(repository, navigator,
            object : Navigator { override fun navigateTo(target: NavigationTarget) = targets.add(target) },
            GoogleMapController(), Strings(context)).apply { setStoreId(storeId) }
    }

    /**
     * Runs the queued main-looper work so the repository's results reach the view model before the
     * asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() = installTestRegion()

    @Test
    fun aFailedReadIsRetriedAndAReadStoreIsShownAndShared() {
        failNext = true
        val viewModel = viewModel("s1")
        viewModel.activate()
        idle()
        // After the failed read, the view model shows the empty state with the load-error
        // subtitle, and isSelected stays false.
        assertTrue(viewModel.isEmpty)
        assertEquals(context.getString(R.string.store_details_load_error), viewModel.emptySubtitle)
        assertFalse(viewModel.isSelected)

        // The empty state's button reads the same store again; the second "s1" in reads proves it.
        viewModel.onAddClicked()
        idle()
        assertEquals(listOf("s1", "s1"), reads)
        assertFalse(viewModel.isEmpty)
        assertEquals("Profi Nord", viewModel.title)
        // Street and number, a newline, then postal code and city.
        assertEquals("Strada Mare 5\n300001 Timisoara", viewModel.subtitle)
        assertEquals(chain, viewModel.chain)
        assertEquals(listOf(TitleSubtitleItem("Monday", "08:00 - 20:30")), viewModel.lists)
        assertTrue(viewModel.isShowSecondaryActions && viewModel.isShareVisible)
        // Active again (the screen comes back): the store read is kept.
        viewModel.deactivate(); viewModel.activate(); idle()
        // Still two reads: reactivating kept the store from the earlier read.
        assertEquals(2, reads.size)

        viewModel.onShareClicked()
        val intent = (targets.single() as IntentDestination).intent
        assertEquals(Intent.ACTION_SEND, intent.action)
        // The share text is the name, the two address lines, and a Maps search link built from
        // latitude,longitude.
        assertEquals("Profi Nord\nStrada Mare 5\n300001 Timisoara\nhttps://www.google.com/maps/search/?api=1&query=45.75,21.22",
            intent.getStringExtra(Intent.EXTRA_TEXT))
        viewModel.onCloseClicked()
        // Close pops the back stack once through the store finder's navigator.
        assertEquals(1, pops)
    }

    @Test
    fun aStoreWithoutLocationOrOpeningHoursHidesShareAndTheList() {
        val viewModel = viewModel("s2")
        viewModel.activate()
        idle()
        // This successful read sets isSelected, unlike the failed read in the first test.
        assertTrue(viewModel.isSelected)
        assertFalse(viewModel.isShareVisible || viewModel.isShowSecondaryActions)
        assertEquals(emptyList<TitleSubtitleItem>(), viewModel.lists)
        // With no location, share sends no target.
        viewModel.onShareClicked()
        assertTrue(targets.isEmpty())
    }
}
