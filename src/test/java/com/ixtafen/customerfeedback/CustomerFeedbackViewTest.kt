package com.ixtafen.customerfeedback

import android.os.Looper
import app.feedback.factory.FeedbackView
import com.ixtafen.shoppinglist.SignedInScreens
import newsfeed2.NewsFeedPurchaseItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import ro.quarevio.store.R
import ro.quarevio.store.home.HomeFragment

/**
 * The customer feedback of a purchase in the home screen's news feed, in the signed-in app: the
 * home's view model comes from the app's graph (the home screen's injector), its news feed loads a
 * purchase from the feed server the app is configured with (FeedbackServer), the purchase carries
 * its feedback model, the news feed card's feedback view shows the rating question, and tapping a
 * smiley sends the rating to the feedback web service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FeedbackServer.App::class)
class CustomerFeedbackViewTest {

    @Test
    fun feedbackViewShowsTheQuestionAndARatingIsSent() {
        val app = SignedInScreens.signIn()
        val home = HomeFragment()
        app.androidInjector().inject(home)
        val feed = home.homeViewModelProvider.get().sectionModel
        feed.activate()
        // Each failure message is built after the wait, so it shows what was reached by then.
        val loaded = SignedInScreens.idleUntil { feed.items.any { it is NewsFeedPurchaseItemViewModel } }
        assertTrue("feed: ${feed.items} ${FeedbackServer.requests}", loaded)
        val purchase = feed.items.filterIsInstance<NewsFeedPurchaseItemViewModel>().single()

        val activity = Robolectric.buildActivity(SignedInScreens.ScreenHost::class.java).setup().get()
        val view = FeedbackView(activity)
        activity.setContentView(view)
        view.setViewModel(purchase.feedbackViewModel!!)
        val question = app.getString(R.string.customer_feedback_status_active)
        val texts = { SignedInScreens.texts(activity.window.decorView) }
        val shown = SignedInScreens.idleUntil { texts().contains(question) }
        assertTrue("shown: ${texts()} ${FeedbackServer.requests}", shown)

        // The smileys' sweep (as the news feed starts it) waits its start delay; a smiley tapped
        // then stays chosen.
        view.bindRetry()
        view.binding.ratingBar.getChildAt(3).performClick()
        val sent = { FeedbackServer.requests.firstOrNull { it.startsWith("POST /v1/feedback ") } }
        val posted = SignedInScreens.idleUntil { sent() != null }
        assertTrue("sent: ${FeedbackServer.requests}", posted)
        println("feedback sent: ${sent()}")
        assertTrue(sent()!!.contains("\"receiptId\":\"r-1\"") && sent()!!.contains("\"rating\":4"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(4, view.binding.ratingBar.rating)
    }
}
