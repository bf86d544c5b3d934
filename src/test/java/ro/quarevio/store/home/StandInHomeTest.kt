package ro.quarevio.store.home

import android.webkit.WebView
import app.features.AwarenessPreferences
import app.feedback.factory.FeedbackView
import app.resources2.SystemBlob
import blobs.viewmodels.GamesBlobViewModel
import com.ixtafen.blobs.DynamicBlob
import com.ixtafen.games.GamesFragment
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.StandIn
import ro.quarevio.store.home.blobs.BlobType
import ro.quarevio.store.home.web.BlobWebFragment

/**
 * The home against the backend stand-in: its blobs show the stand-in's bonus balance and current
 * game, its news feed the stand-in's purchase and text cards; a rating given on the purchase's card
 * is kept by the stand-in, and the games blob opens the game's page, which the stand-in serves; the
 * configured blobs show, and the one with a page opens it inside the app (the blob web page).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandIn.App::class, qualifiers = "w360dp-h2400dp")
class StandInHomeTest {

    @Test
    fun homeShowsTheStandInsBonusGameAndFeedAndAPurchaseIsRated() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        SignedInScreens.onWifi(app)
        AwarenessPreferences(app).isUserAwareOfBonus = true // the member has seen the bonus blob before: it shows the balance as it is
        val navHost = SignedInScreens.navHost(startDashboard(app))
        // The dashboard reaches the home asynchronously, so this waits before the cast below,
        // which would throw while another fragment is primary.
        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is HomeFragment })
        val home = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        // Re-reads the view model's blobs on every call, so the polling below sees blobs that
        // arrive later; only SystemBlob entries are searched, the first of the type wins, and null
        // means none yet.
        fun blob(type: BlobType) = home.viewModel.blobs.filterIsInstance<SystemBlob>().firstOrNull { it.type == type }
        // A null balance means the bonus blob is not loaded yet, so both it and the games blob
        // must be present before the value is read.
        assertTrue("blobs: ${home.viewModel.blobs}", until { blob(BlobType.BONUS)?.balance != null && blob(BlobType.GAMES) != null })
        assertEquals(4.17f, blob(BlobType.BONUS)!!.balance!!.value)

        // A lambda, so each until attempt reads the recycler's current cards rather than a
        // snapshot.
        val texts = { SignedInScreens.texts(home.binding.recyclerView) }
        // The last text is the feedback status string, so the purchase card's feedback view must
        // be bound as well as its texts.
        val cards = listOf("Your purchase at Profi City Victoriei", "See receipt", "New store opened", "Visit Profi City Victoriei.",
            app.getString(R.string.customer_feedback_status_active))
        assertTrue("texts: ${texts()}", until { texts().containsAll(cards) })
        println("home: ${texts()}")
        home.binding.recyclerView.findViewById<FeedbackView>(R.id.feedback_item)!!.binding.ratingBar.getChildAt(3).performClick()
        val given = { StandIn.call("GET", "feedback/v1/feedback/recent?durationInDays=7").second }
        assertTrue("feedback: ${given()}", until { "\"rating\": 4" in given() })
        println("feedback given: ${given()}")

        SignedInScreens.openHomeBlob(navHost, BlobType.GAMES, GamesBlobViewModel::class.java)
        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is GamesFragment })
        val games = navHost.childFragmentManager.primaryNavigationFragment as GamesFragment
        val webView = games.requireView().findViewById<WebView>(R.id.web_view)!!
        // Pending bindings are executed first so that a url set through the binding has reached
        // the web view; orEmpty lets startsWith run before anything is loaded.
        val page = { games.binding.executePendingBindings(); shadowOf(webView).lastLoadedUrl.orEmpty() }
        // Only the path of game 7 is fixed; whatever follows the question mark is not checked.
        assertTrue("page: ${page()}", until { page().startsWith(StandIn.url + "game/play/7?") })
        // removePrefix turns the loaded absolute url back into the relative path that StandIn.call
        // takes.
        val (status, html) = StandIn.call("GET", page().removePrefix(StandIn.url), token = null)
        assertEquals(200, status)
        assertTrue(html, "Winter game" in html)
    }

    @Test
    fun homeShowsTheConfiguredBlobsAndAPageBlobOpensItsPageInTheApp() {
        val navHost = SignedInScreens.navHost(startDashboard())
        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is HomeFragment })
        val home = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        val blobTexts = { SignedInScreens.texts(home.binding.blobLayout) }
        // These are the titles of the configured blobs, which are waited for in the blob layout
        // rather than the recycler.
        assertTrue("blobs: ${blobTexts()}", until { blobTexts().containsAll(listOf("Winter recipes", "Work at Profi")) })

        SignedInScreens.pressBlob(home.binding.blobLayout) { it is DynamicBlob && it.key == "winter-recipes" }
        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is BlobWebFragment })
        val blobPage = navHost.childFragmentManager.primaryNavigationFragment as BlobWebFragment
        val webView = blobPage.requireView().findViewById<WebView>(R.id.web_view)!!
        // The bindings are executed inside the polled lambda, so every attempt first flushes them,
        // and the url must match exactly.
        assertTrue(until { blobPage.binding.executePendingBindings(); shadowOf(webView).lastLoadedUrl == StandIn.url + "blob/page/winter-recipes" })
        val (status, html) = StandIn.call("GET", "blob/page/winter-recipes", token = null)
        assertEquals(200, status)
        assertTrue(html, "Soups and stews" in html)
    }
}
