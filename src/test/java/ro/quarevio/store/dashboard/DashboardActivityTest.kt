/*
 * Builds DashboardActivity under a bare Application whose injector fills the activity's fields by
 * hand, then checks the tab bar through its views and the NavHostFragment's NavController. Each
 * test opens the dashboard through openDashboardController. That method sets a light AppCompat
 * theme and a fragment factory that turns each non-androidx fragment into a TabScreen, both before
 * setup runs. Two pieces of mutable state are shared by all tests: AllFeatures.unavailable and the
 * companion's ready. Both live in objects for the whole test JVM, so the @Before method resets
 * them before each test.
 */
package ro.quarevio.store.dashboard

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.background.BackgroundImageSource
import app.core2.RegionSettings
import app.dashboard.DashboardScreen
import app.deeplink.DeepLinkHandler
import app.injection.auth.PushTokenRegistrar
import app.more.MoreFragment
import app.nav.transition.BonusNavigator
import app.nav.transitions.CatalogNavViewModel
import app.newsfeed4.UrlNavigator
import app.notifications.NotificationStore
import app.ui.text.ResourceNames
import network2.AuthSession
import com.ixtafen.core.auth.AuthenticationManager
import com.ixtafen.core.auth.SecurityLevel
import com.ixtafen.core.arch.Readiness
import com.ixtafen.core.features.Feature
import com.ixtafen.tallerio.domain.TallerioFeature
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.NetworkManager
import com.ixtafen.dashboard.base.tabbar.TabbarView
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import factory.AppNavigation
import factory.NavGraphHost
import feature.access.FeatureAccess
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Provider
import navigation.VouchersNavigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import ro.quarevio.store.OffersFeature
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.ZoneId
import ro.quarevio.store.R
import shoppinglist.installTestRegion

/**
 * The dashboard's tab rules: its tab bar with the five tabs of DashboardScreen, a tab click moving
 * the selection, the selection following the destination, back-stack pops and the features that
 * hide tabs. The real start (ProfiApp's graph, signed in) is DashboardStartTest; here the test
 * application injects the activity by hand with the tree's objects, so that each rule runs with the
 * feature set under control and bare tab screens (several tabs' screens are not in the build).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DashboardActivityTest.TestApp::class)
class DashboardActivityTest {

    /** Injects DashboardActivity as its injector would, with the tree's objects built directly. */
    class TestApp : Application(), HasAndroidInjector {
        /**
         * The injector handed out for each injection target. Casting makes any target other than
         * DashboardActivity throw ClassCastException.
         */
        override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { target ->
            val activity = target as DashboardActivity
            val resourceNames = ResourceNames(this)
            // The remote logger throws on any use, so a test that makes the dashboard log remotely
            // fails instead of passing.
            val remoteLogger = RemoteLogger { error("no remote log in this test") }
            // Providers for what the tests do open (the more menu, the catalog view model and the
            // navigators) give real objects. Every other provider throws with a message naming its
            // screen, so a test that reaches one fails with that message.
            val host = NavGraphHost(
                resourceNames, remoteLogger,
                Provider { error("the offers tab is not opened here") },
                Provider { MoreFragment() },
                Provider { CatalogNavViewModel() },
                Provider { BonusNavigator() },
                Provider { UrlNavigator() },
                Provider { VouchersNavigator() },
                Provider { error("the profile is not opened here") },
                Provider { error("the pay tab is not opened here") },
                Provider { error("the receipts are not opened here") },
                Provider { error("contact us is not opened here") },
                Provider { error("the stamp cards are not opened here") },
                Provider { error("the store finder is not opened here") },
                Provider { error("the games are not opened here") },
            )
            // The same host object goes both to the activity and to the DashboardScreen below, so
            // both work on one graph host.
            activity.navGraphHost = host
            // An empty handler set, so no deep link is handled by any registered handler.
            activity.deepLinkHandlerProvider = Provider { DeepLinkHandler(emptySet(), resourceNames) }
            activity.localeProvider = object : RegionSettings {
                override val zoneId: ZoneId = ZoneId.of("Europe/Bucharest")
                override val locale: Locale = Locale.ENGLISH
            }
            // Each call builds a new DashboardScreen. Its push token registrar sees the SignedOut
            // manager, and AllFeatures decides which tabs it shows.
            activity.viewModelProvider = Provider {
                DashboardScreen(
                    NoImages,
                    PushTokenRegistrar(SignedOut, NetworkManager(this), NotificationStore(this)),
                    host,
                    AppNavigation(),
                    AllFeatures,
                )
            }
        }
    }

    /**
     * No background image: the current one is Uri.EMPTY, and the stream never emits or completes.
     */
    private object NoImages : BackgroundImageSource {
        override fun getCurrentImage(): Uri = Uri.EMPTY
        override fun observeImages(): Observable<Uri> = Observable.never()
    }

    /** Every feature is available but those in [unavailable]. */
    private object AllFeatures : FeatureAccess {
        var unavailable: Set<Feature> = emptySet()
        /**
         * A feature in unavailable gets the first Status other than AVAILABLE in declaration
         * order. For example, with unavailable = {OffersFeature}, getStatus(OffersFeature) returns
         * that status and every other feature gets AVAILABLE.
         */
        override fun getStatus(feature: Feature): Feature.Status =
            if (feature in unavailable) Feature.Status.values().first { it != Feature.Status.AVAILABLE } else Feature.Status.AVAILABLE
        /**
         * Emits true once, so feature access counts as ready from the start.
         */
        override fun isReady(): Flow<Boolean> = flowOf(true)
    }

    /**
     * Reports nobody signed in: there is no token and no session, and observeAuthenticated emits
     * false once. fetchAccessToken throws, so any path that needs a token fails the test.
     */
    private object SignedOut : AuthenticationManager {
        override fun isAuthenticated(): Boolean = false
        override fun isTokenValid(): Boolean = false
        override suspend fun getCachedAccessToken(): String? = null
        override fun observeAuthenticated(): Observable<Boolean> = Observable.just(false)
        override suspend fun requestNewToken(audiences: Set<String>, scopes: Set<String>) = Unit
        override suspend fun requestNewTokenWithUi(audiences: Set<String>, scopes: Set<String>) = Unit
        override suspend fun fetchAccessToken(audiences: Set<String>, scopes: Set<String>): String = error("signed out")
        override fun getSession(securityLevel: SecurityLevel): AuthSession? = null
    }

    /**
     * The tab screens are not in the build yet: each tab's destination opens a bare fragment, which
     * reports itself ready (handling back on its own) when [ready] is set.
     */
    class TabScreen : Fragment(), Readiness {
        /**
         * Reads the companion's ready on every call, so setting ready after the screen exists
         * changes its answer.
         */
        override val isReady: Boolean get() = ready
    }

    private class TabScreens : FragmentFactory() {
        /**
         * androidx fragments such as the NavHostFragment are made as usual, so navigation itself
         * works. Every other class name, which covers each destination's fragment, becomes a
         * TabScreen.
         */
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className.startsWith("androidx.")) super.instantiate(classLoader, className) else TabScreen()
    }

    @Before
    fun registerLayouts() {
        // ready must start false; while it is true, a click on the selected tab is left to the
        // screen instead of being handled by the dashboard.
        ready = false
        AllFeatures.unavailable = emptySet()
        // The navigation log stamps its entries in the app's region, which the app's graph sets.
        installTestRegion()
    }

    private fun openDashboard(): DashboardActivity = openDashboardController().get()

    /**
     * The theme and the factory must be set on the unstarted activity, because setup() runs
     * onCreate, where the layout is inflated with the theme and the nav host's fragments are made
     * through the fragment manager's factory. One drain afterwards runs the posted navigation.
     */
    private fun openDashboardController(): ActivityController<DashboardActivity> {
        val controller = Robolectric.buildActivity(DashboardActivity::class.java)
        val activity = controller.get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activity.supportFragmentManager.fragmentFactory = TabScreens()
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each tab's view id is its enum entry's id; !! fails the test when a tab has no view.
     */
    private fun TabbarView.tab(tab: ProfiDashboardTab): View = findViewById<View>(tab.id)!!

    @Test
    fun opensWithItsTabBarAndATabClickSwitchesTheSelectedTab() {
        val activity = openDashboard()
        val tabbar = activity.findViewById<TabbarView>(R.id.tabbar)!!

        // Exactly five children, whose ids follow the order of ProfiDashboardTab.entries.
        assertEquals(5, tabbar.childCount)
        assertEquals(ProfiDashboardTab.entries.map { it.id }, (0 until tabbar.childCount).map { tabbar.getChildAt(it).id })
        // The graph starts in the home tab's graph.
        assertTrue(tabbar.tab(ProfiDashboardTab.HOME).isSelected)

        // A click followed by a drain moves both the destination and the selection to the tallerio
        // tab.
        tabbar.tab(ProfiDashboardTab.TALLERIO).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.tallerioOverviewScreen, activity.navHostController().currentDestination?.id)
        assertTrue(tabbar.tab(ProfiDashboardTab.TALLERIO).isSelected)
        assertTrue(!tabbar.tab(ProfiDashboardTab.HOME).isSelected)
    }

    /**
     * Finds the NavHostFragment by its container id and takes its controller.
     */
    private fun DashboardActivity.navHostController() =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as androidx.navigation.fragment.NavHostFragment).navController

    @Test
    fun theSelectionFollowsTheDestinationWhileTheDashboardIsStartedAndNotAfterItStops() {
        val controller = openDashboardController()
        val activity = controller.get()
        val tabbar = activity.findViewById<TabbarView>(R.id.tabbar)!!

        // A route from inside a tab (not the tab bar) selects the tab whose graph it opens.
        activity.navHostController().navigate(R.id.toTallerioFeature)
        idle()
        assertTrue(tabbar.tab(ProfiDashboardTab.TALLERIO).isSelected)
        assertFalse(tabbar.tab(ProfiDashboardTab.HOME).isSelected)

        // Once paused and stopped, the activity no longer follows destinations: navigating to the
        // more menu leaves TALLERIO selected.
        controller.pause().stop()
        activity.navHostController().navigate(R.id.toMoreMenuFeature)
        idle()
        assertTrue(tabbar.tab(ProfiDashboardTab.TALLERIO).isSelected)
    }

    @Test
    fun aClickOnATabWhoseScreenIsOnTheBackStackPopsBackToIt() {
        val activity = openDashboard()
        val tabbar = activity.findViewById<TabbarView>(R.id.tabbar)!!
        tabbar.tab(ProfiDashboardTab.TALLERIO).performClick()
        idle()

        // Clicking HOME while the tallerio screen sits on top of home pops back to home rather
        // than pushing home a second time.
        tabbar.tab(ProfiDashboardTab.HOME).performClick()
        idle()

        val navController = activity.navHostController()
        assertEquals(R.id.homeScreen, navController.currentDestination?.id)
        // Popped, not navigated again: the tallerio screen is no longer on the back stack.
        assertThrows(IllegalArgumentException::class.java) { navController.getBackStackEntry(R.id.tallerioOverviewScreen) }
        assertTrue(tabbar.tab(ProfiDashboardTab.HOME).isSelected)
    }

    @Test
    fun aClickOnTheSelectedTabIsLeftToItsScreenWhenTheScreenIsReady() {
        val activity = openDashboard()
        val tabbar = activity.findViewById<TabbarView>(R.id.tabbar)!!
        tabbar.tab(ProfiDashboardTab.TALLERIO).performClick()
        idle()
        // From here on, each TabScreen reports ready, so the second click on the already selected
        // tab is left to the screen.
        ready = true

        tabbar.tab(ProfiDashboardTab.TALLERIO).performClick()
        idle()

        // Not navigated again: one back press leads to the home screen below.
        val navController = activity.navHostController()
        assertEquals(R.id.tallerioOverviewScreen, navController.currentDestination?.id)
        // popBackStack returns true and lands on home. This shows that the stack held home then
        // one tallerio screen, not a second copy pushed by the click.
        assertTrue(navController.popBackStack())
        assertEquals(R.id.homeScreen, navController.currentDestination?.id)
    }

    @Test
    fun theOffersAndLeafletTabsShowOnlyWhileTheirFeaturesAreAvailable() {
        // Two features are switched off. PAY, whose feature stays available, checks that only the
        // tabs tied to those features are hidden.
        AllFeatures.unavailable = setOf(OffersFeature, TallerioFeature)
        val tabbar = openDashboard().findViewById<TabbarView>(R.id.tabbar)!!

        assertEquals(View.GONE, tabbar.tab(ProfiDashboardTab.OFFERS).visibility)
        assertEquals(View.GONE, tabbar.tab(ProfiDashboardTab.TALLERIO).visibility)
        assertEquals(View.VISIBLE, tabbar.tab(ProfiDashboardTab.PAY).visibility)
    }

    /**
     * A companion field, so the TabScreen instances made by the factory and the tests share one
     * value.
     */
    companion object {
        /** What the tab screens report as [Readiness.isReady]. */
        @JvmStatic
        var ready = false
    }
}
