package com.ixtafen.payment.options

import androidx.navigation.NavBackStackEntry
import app.arch.rx.DisplayableError
import app.arch.rx.GenericActionError
import app.di.ComponentHolder
import app.di2.DialogManager
import app.di2.OverlayQueue
import app.injection.providers.PaymentOptions
import app.navigation.FeatureRoutes
import app.payment4.BasePaymentSessionManager
import app.payment4.PaymentSessionController
import app.payment4.PaymentSessionController.SessionState
import app.payment4.PaymentSessionInfo
import app.ui.binding.PaymentOptionsBinding
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.model.data.AmountModel
import com.ixtafen.payment.data.PaymentMethod
import com.ixtafen.payment.data.managers.PaymentSessionManager
import com.ixtafen.payment.pincode.PaymentPinCodeScreenTest.Companion.NoRemoteLog
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.SignedInProfiApp
import ro.quarevio.store.dashboard.DashboardActivity

/**
 * Pay in store's payment options in the signed-in app: a till's payment session that waits for the
 * member's choice leads the dashboard's pay flow (the flow's navigator, the signed-in session's) to
 * the options screen, which shows the store, the amount and the bonus that pays it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInProfiApp::class)
class PaymentOptionsScreenTest {

    /** A till's payment session of 12 RON at "Store" that waits for the member's choice. */
    internal class WaitingTill(dialogManager: DialogManager) : BasePaymentSessionManager(dialogManager, RemoteLogger { NoRemoteLog }) {
        fun waitForChoice() = updateState(SessionState.Waiting)
        override fun Throwable.mapToPaymentError(): DisplayableError = GenericActionError
        override fun getStatus() = "POS"
        override fun getResult() = PaymentSessionInfo("1234567890123456", "Store", AmountModel("RON", 12f), "chain")
        override fun openSession(options: PaymentOptions): Completable = Completable.complete()
        override fun verifyPinCode(pinCode: String): Completable = Completable.complete()
        override fun cancel(reason: PaymentSessionManager.CancellationReason): Completable = Completable.complete()
        override fun refresh() = Unit
        override fun close(): Completable = Completable.complete()
        override fun verifyNotAwaitingConfirmation(): Completable = Completable.complete()
    }

    internal companion object {
        /**
         * A till's session that waits for the member's choice (a bonus of [bonus] RON to pay with) leads
         * the [dashboard]'s pay flow to the options screen; the options' back stack entry.
         */
        fun openOptions(app: ProfiApp, dashboard: DashboardActivity, bonus: Float = 20f): NavBackStackEntry {
            val navController = SignedInScreens.navHost(dashboard).navController
            val controller = ComponentHolder.getAuthComponent().logEnhancers().filterIsInstance<PaymentSessionController>().single()
            val till = WaitingTill(DialogManager(app.activityEngine, OverlayQueue()))
            till.setPaymentMethods(listOf(PaymentMethod("bonus-1", "Bonus", PaymentMethod.Type.BONUS, null, AmountModel("RON", bonus), isDefault = true)))
            controller.startPaymentSession(till)
            till.waitForChoice()
            dashboard.navGraphHost.navigate(FeatureRoutes.paymentFeature())
            assertTrue("destination: ${navController.currentDestination}",
                until { navController.currentDestination?.id == R.id.paymentOptionsScreen })
            return navController.currentBackStackEntry!!
        }
    }

    @Test
    fun aSessionWaitingForTheMembersChoiceShowsThePaymentOptions() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        val dashboard = startDashboard(app)
        val navHost = SignedInScreens.navHost(dashboard)
        openOptions(app, dashboard)
        val screen = navHost.childFragmentManager.primaryNavigationFragment as PaymentOptionsFragment
        assertTrue(screen.binding is PaymentOptionsBinding)
        assertTrue(until { screen.viewModel.bonusPaymentMethod.hasPayableAmount() })
        val texts = SignedInScreens.texts(screen.view)
        println("payment options texts: $texts")
        assertTrue(texts.toString(), texts.containsAll(listOf("Store", app.getString(R.string.payment_method_bonus))))
        assertEquals(12f, screen.viewModel.bonusPaymentMethod.payableAmount)
        assertTrue(screen.viewModel.isFullyPaid())
    }

    /** A member without a card whose bonus falls short is offered to add a card, with no error. */
    @Test
    fun aMemberWithoutACardIsOfferedToAddOne() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        val dashboard = startDashboard(app)
        openOptions(app, dashboard, bonus = 5f)
        val screen = SignedInScreens.navHost(dashboard).childFragmentManager.primaryNavigationFragment as PaymentOptionsFragment
        assertTrue(until { screen.viewModel.shouldAddCard })
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
