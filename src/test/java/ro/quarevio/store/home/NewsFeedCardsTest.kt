package ro.quarevio.store.home

import app.feedback.factory.FeedbackView
import com.ixtafen.customerfeedback.FeedbackServer
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R

/**
 * The home's news feed in the signed-in app: the dashboard opens on the home, whose news feed
 * (loaded from FeedbackServer: a purchase, a text, an image and a video item) shows a card of each
 * kind in the home's recycler, the purchase card with its customer feedback view and question.
 * The screen is tall, so that all four cards are laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FeedbackServer.App::class, qualifiers = "w360dp-h2400dp")
class NewsFeedCardsTest {

    @Test
    fun theHomeShowsACardOfEachFeedItem() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        val dashboard = startDashboard(app)
        val home = { SignedInScreens.navHost(dashboard).childFragmentManager.primaryNavigationFragment as? HomeFragment }
        val texts = { home()?.let { SignedInScreens.texts(it.binding.recyclerView) }.orEmpty() }
        val cards = listOf(
            "Your purchase", "Receipt", "New opening hours", "From Monday", "Read more", "Summer offers",
            "In all stores", "Our bakery", "Baked every morning", app.getString(R.string.customer_feedback_status_active),
        )
        val shown = until { texts().containsAll(cards) }
        assertTrue("texts: ${texts()} ${FeedbackServer.requests}", shown)
        println("news feed cards: ${texts()}")
        assertTrue(home()!!.binding.recyclerView.findViewById<FeedbackView>(R.id.feedback_item) != null)
    }
}
