package com.ixtafen.customerfeedback

import app.core.CompleteCustomerFeedbackUseCase
import app.core.CreateCustomerFeedbackUseCase
import app.core.DeleteCustomerFeedbackUseCase
import app.core.GetFeedbackOptionsUseCase
import app.core.UpdateCustomerFeedbackUseCase
import app.data.Result
import app.features.RequestMapper
import app.feedback.factory.FeedbackView
import app.feedback4.CustomerFeedbackItem
import app.feedback4.CustomerFeedbackOption
import app.feedback4.CustomerFeedbackService
import app.menu.model.TrackingManager
import app.ui.text.Strings
import com.ixtafen.customerfeedback.view.CustomerFeedbackViewModel
import com.ixtafen.shoppinglist.SignedInScreens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.R
import ro.quarevio.store.SignedInProfiApp

/**
 * The customer feedback view of a purchase (the news feed card's FeedbackView, bound through the
 * customer feedback module's binder mapper) in the signed-in app: with no feedback yet for the
 * receipt it asks for the rating, and tapping the fourth smiley sends that rating for the receipt,
 * store and chain through the feedback use case. (The view model's own host, the home screen, is not
 * injectable yet: its graph lacks the stamp cards repository, so the service here records the calls.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInProfiApp::class)
class CustomerFeedbackViewTest {

    private val sent = mutableListOf<String>()

    private val service = object : CustomerFeedbackService {
        override fun observeFeedback(reference: String, forceRefresh: Boolean): Flow<Result<CustomerFeedbackItem?>> =
            flowOf(Result.success(null))
        override suspend fun submitFeedback(reference: String, rating: Int, options: List<String>, feedback: String) {
            sent += "complete $reference $rating"
        }
        override suspend fun deleteFeedback(reference: String) { sent += "delete $reference" }
        override suspend fun getOptions(chainId: String): List<CustomerFeedbackOption> = emptyList()
        override suspend fun submitStoreFeedback(reference: String, storeId: String, chainId: String, rating: Int) {
            sent += "create $reference $storeId $chainId $rating"
        }
        override suspend fun submitOptionsFeedback(reference: String, rating: Int, options: List<String>) {
            sent += "update $reference $rating"
        }
    }

    @Test
    fun feedbackViewAsksForTheRatingAndSendsIt() {
        val app = SignedInScreens.signIn()
        val model = CustomerFeedbackViewModel(
            service, CreateCustomerFeedbackUseCase(service), UpdateCustomerFeedbackUseCase(service),
            CompleteCustomerFeedbackUseCase(service), DeleteCustomerFeedbackUseCase(service),
            GetFeedbackOptionsUseCase(service), Strings(app),
            TrackingManager(RequestMapper(), emptySet(), app.authenticationManager, app),
        ).apply { initialize("r-1", "s-1", "c-1") }

        val activity = Robolectric.buildActivity(SignedInScreens.ScreenHost::class.java).setup().get()
        val view = FeedbackView(activity)
        activity.setContentView(view)
        view.setViewModel(model)
        val question = app.getString(R.string.customer_feedback_status_active)
        val texts = { SignedInScreens.texts(activity.window.decorView) }
        assertTrue("shown: ${texts()}", SignedInScreens.idleUntil { texts().contains(question) })

        view.binding.ratingBar.getChildAt(3).performClick()
        assertTrue("sent: $sent", SignedInScreens.idleUntil { sent.isNotEmpty() })
        assertEquals(listOf("create r-1 s-1 c-1 4"), sent)
    }
}
