package ro.quarevio.store

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.ixtafen.dalnevio.DalneVioCode
import dagger.android.AndroidInjection
import com.ixtafen.shoppinglist.navigation.ShoppingListJoinUrl
import factory.AppNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.quarevio.store.dashboard.DashboardActivity
import ro.quarevio.store.splash.SplashActivity
import shoppinglist.content.ShoppingListContentFragmentArgs

/**
 * A deep link opening the app: the manifest hands the link to the splash, which (a member signed in)
 * opens the dashboard with it; the dashboard's deep-link handler, with the resolvers of the app's
 * graph, turns it into the route to the feature's screen.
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

    @Test
    fun shoppingListJoinLinkOpensTheDashboardWhichRoutesToTheJoinedList() {
        awaitSignedIn()
        val link = "https://$domain/shopping-list/join?token=abc"
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        assertEquals(SplashActivity::class.java.name, target)

        Robolectric.buildActivity(SplashActivity::class.java, view.setClassName(app, target)).setup()
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        val dashboard = shadowOf(app).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, dashboard.component!!.className)
        assertEquals(link, dashboard.getStringExtra("url"))

        val route = dashboardHandler().resolve(Uri.parse(dashboard.getStringExtra("url")))!!
        assertEquals(R.id.toShoppingListFeature, route.actionId)
        assertEquals(R.id.shoppingListContent, route.arguments.getInt("start.destination"))
        assertEquals(ShoppingListJoinUrl(link), ShoppingListContentFragmentArgs.fromBundle(route.arguments).joinUrl)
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
