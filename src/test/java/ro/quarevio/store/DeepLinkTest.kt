package ro.quarevio.store

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.ixtafen.dalnevio.CheckInServer
import com.ixtafen.dalnevio.DalneVioCode
import com.ixtafen.dalnevio.states.checkedin.CheckedInFragment
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.until
import com.ixtafen.shoppinglist.content.ShoppingListContentFragment
import dagger.android.AndroidInjection
import factory.AppNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ro.quarevio.store.dashboard.DashboardActivity
import ro.quarevio.store.splash.SplashActivity

/**
 * A deep link opening the app: the manifest hands the link to the splash, which (a member signed in)
 * opens the dashboard with it; the dashboard's deep-link handler, with the resolvers of the app's
 * graph, turns it into the route to the feature's screen, which the started dashboard opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInProfiApp::class)
class DeepLinkTest {

    private val app = RuntimeEnvironment.getApplication() as ProfiApp
    private val domain get() = app.getString(R.string.deep_link_domain)

    private fun awaitSignedIn() {
        val until = System.currentTimeMillis() + 15_000
        while (!app.authenticationManager.isTokenValid()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > until) fail("not signed in")
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The dashboard's deep-link handler, as the app's graph injects it into the dashboard. */
    private fun dashboardHandler() =
        Robolectric.buildActivity(DashboardActivity::class.java).get()
            .also { AndroidInjection.inject(it) }.deepLinkHandlerProvider.get()

    /**
     * [link] opened as Android opens it with the app not running: resolved to the launcher's splash,
     * which opens the dashboard with it; the dashboard, started, follows it.
     */
    private fun startWith(link: String): DashboardActivity {
        awaitSignedIn()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        assertEquals(SplashActivity::class.java.name, target)

        Robolectric.buildActivity(SplashActivity::class.java, view.setClassName(app, target)).setup()
        assertTrue(until { shadowOf(app).peekNextStartedActivity() != null })
        val dashboard = shadowOf(app).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, dashboard.component!!.className)
        assertEquals(link, dashboard.getStringExtra("url"))
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(DashboardActivity::class.java, dashboard).setup().get()
    }

    private fun DashboardActivity.screen() = SignedInScreens.navHost(this).childFragmentManager.primaryNavigationFragment

    @Test
    @Config(application = StandIn.App::class)
    fun aShoppingListJoinLinkThatStartsTheAppJoinsTheSharedListAndShowsIt() {
        // The list 1 is shared by its owner; each join adds a subscriber to it on the server.
        StandIn.call("PUT", "shoppingListV2/v1/shopping-lists/1/share")
        fun subscribers() = StandIn.call("GET", "shoppingListV2/v1/shopping-lists/1/subscribers").second.split("\"name\"").size - 1
        val before = subscribers()

        val dashboard = startWith("https://$domain/shopping-list/join?list=1")

        assertTrue("screen: ${dashboard.screen()}", until { dashboard.screen() is ShoppingListContentFragment })
        assertTrue(until { subscribers() == before + 1 })
    }

    @Test
    @Config(application = CheckInServer.App::class)
    fun aCheckInLinkThatStartsTheAppChecksInAtItsTill() {
        val dashboard = startWith(DalneVioCode.buildUrl(domain, "till-7"))

        assertTrue("screen: ${dashboard.screen()} ${CheckInServer.requests}", until { dashboard.screen() is CheckedInFragment })
        assertTrue(CheckInServer.requests.any { it.startsWith("POST /v1/checkin ") && "till-7" in it })
    }

    @Test
    fun checkInLinkRoutesToCheckInAtItsTillAndOtherLinksToNothing() {
        awaitSignedIn()
        val handler = dashboardHandler()

        val route = handler.resolve(Uri.parse(DalneVioCode.buildUrl(domain, "till-7")))!!
        assertEquals(R.id.toDalneVioFeature, route.actionId)
        @Suppress("DEPRECATION")
        assertEquals(DalneVioCode("till-7"), route.arguments.getParcelable<DalneVioCode>(AppNavigation.DALNE_VIO_CODE))

        assertNull(handler.resolve(Uri.parse(DalneVioCode.buildUrl(domain, " "))))
        assertNull(handler.resolve(Uri.parse("https://$domain/offers")))
    }
}
