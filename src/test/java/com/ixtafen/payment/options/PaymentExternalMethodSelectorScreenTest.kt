/*
 * Starts a WaitingTill holding one bonus and two cards on the signed-in graph's payment session
 * controller. It then navigates the dashboard into the payment feature and drives the options and
 * the selector through their view models and the recycler's rows. Each step waits with `until`
 * before the next, because navigation and list binding happen on later main-looper turns.
 */
package com.ixtafen.payment.options

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.ComponentHolder
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.navigation.FeatureRoutes
import app.payment4.PaymentSessionController
import app.ui.binding.PaymentExternalMethodSelectorScreenBinding
import com.ixtafen.core.model.data.AmountModel
import com.ixtafen.payment.data.Card
import com.ixtafen.payment.data.PaymentMethod
import com.ixtafen.payment.data.card.CardType
import com.ixtafen.payment.options.PaymentOptionsScreenTest.WaitingTill
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.SignedInProfiApp

/**
 * Pay in store's external method selector: with two cards, the payment options' card row opens the
 * selector over the options; it lists both cards, and the chosen one becomes the card the options
 * pay with once the selector has gone back to them (a member with a bonus as well: with one method only,
 * the options keep their split).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInProfiApp::class)
class PaymentExternalMethodSelectorScreenTest {

    @Test
    fun theChosenCardIsTheOneTheOptionsPayWith() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        val dashboard = startDashboard(app)
        val navHost = SignedInScreens.navHost(dashboard)
        val till = WaitingTill(DialogManager(app.activityEngine, OverlayQueue()))
        // The bonus (5 RON) is not a card, so the selector only lists card-1 and card-2. The
        // options start on card-1.
        till.setPaymentMethods(listOf(
            PaymentMethod("bonus-1", "Bonus", PaymentMethod.Type.BONUS, null, AmountModel("RON", 5f), false),
            PaymentMethod("card-1", "Visa", PaymentMethod.Type.CARD, Card("4571123412349876", CardType.VISA), null, false),
            PaymentMethod("card-2", "Mastercard", PaymentMethod.Type.CARD, Card("5412123412345678", CardType.MASTERCARD), null, false),
        ))
        // The till must be the controller's session before the flow opens, or the options screen
        // would have no methods.
        ComponentHolder.getAuthComponent().logEnhancers().filterIsInstance<PaymentSessionController>().single().startPaymentSession(till)
        till.waitForChoice()
        dashboard.navGraphHost.navigate(FeatureRoutes.paymentFeature())
        // The options screen is the primary navigation fragment only once this destination is
        // current.
        assertTrue(until { navHost.navController.currentDestination?.id == R.id.paymentOptionsScreen })
        val options = navHost.childFragmentManager.primaryNavigationFragment as PaymentOptionsFragment
        // The card row becomes expandable once the options know more than one card.
        assertTrue(until { options.viewModel.externalPaymentMethod.isExpandable })
        assertEquals("card-1", options.viewModel.externalPaymentMethod.paymentMethodId)

        options.viewModel.externalPaymentMethod.onClick()
        assertTrue(until { navHost.navController.currentDestination?.id == R.id.paymentExternalMethodSelectorScreen })
        // The selector is looked up among all child fragments. single() fails if there is none or
        // more than one.
        val selector = navHost.childFragmentManager.fragments.filterIsInstance<PaymentExternalMethodSelectorFragment>().single()
        val list = (selector.binding as PaymentExternalMethodSelectorScreenBinding).recyclerView
        // There are two rows, one for each card.
        assertTrue(until { list.childCount == 2 })
        val texts = SignedInScreens.texts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.card_name_visa), app.getString(R.string.card_name_mastercard))))

        // The second row is clicked. The last check expects that choice to be card-2.
        list.getChildAt(1).performClick()
        assertTrue(until { navHost.navController.currentDestination?.id == R.id.paymentOptionsScreen })
        // The new card is checked only after the return to the options, since that is when the
        // options pick up the choice.
        assertTrue(until { options.viewModel.externalPaymentMethod.paymentMethodId == "card-2" })
    }
}
