package com.ixtafen.payment.options

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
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
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.SignedInProfiApp
import ro.quarevio.store.dashboard.DashboardActivity
import java.time.Duration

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
        fun until(done: () -> Boolean): Boolean {
            repeat(150) {
                repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
                if (done()) return true
                Thread.sleep(50)
            }
            return done()
        }

        /** The signed-in start: the splash opens the dashboard, on whose nav host the pay flow runs. */
        fun startDashboard(app: ProfiApp): DashboardActivity {
            assertTrue("not signed in", until { app.authenticationManager.isTokenValid() })
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val splash = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
            Robolectric.buildActivity(Class.forName(splash).asSubclass(android.app.Activity::class.java), launcher.setClassName(app, splash)).setup()
            assertTrue(until { shadowOf(app).peekNextStartedActivity() != null })
            ShadowChoreographer.setPaused(true)
            return Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        }
    }

    @Test
    fun aSessionWaitingForTheMembersChoiceShowsThePaymentOptions() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        val dashboard = startDashboard(app)
        val navHost = dashboard.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

        val controller = ComponentHolder.getAuthComponent().logEnhancers().filterIsInstance<PaymentSessionController>().single()
        val till = WaitingTill(DialogManager(app.activityEngine, OverlayQueue()))
        till.setPaymentMethods(listOf(PaymentMethod("bonus-1", "Bonus", PaymentMethod.Type.BONUS, null, AmountModel("RON", 20f), isDefault = true)))
        controller.startPaymentSession(till)
        till.waitForChoice()
        dashboard.navGraphHost.navigate(FeatureRoutes.paymentFeature())

        assertTrue("destination: ${navHost.navController.currentDestination}",
            until { navHost.navController.currentDestination?.id == R.id.paymentOptionsScreen })
        val screen = navHost.childFragmentManager.primaryNavigationFragment as PaymentOptionsFragment
        assertTrue(screen.binding is PaymentOptionsBinding)
        assertTrue(until { screen.viewModel.bonusPaymentMethod.hasPayableAmount() })
        val texts = SignedInScreens.texts(screen.view)
        println("payment options texts: $texts")
        assertTrue(texts.toString(), texts.containsAll(listOf("Store", app.getString(R.string.payment_method_bonus))))
        assertEquals(12f, screen.viewModel.bonusPaymentMethod.payableAmount)
        assertTrue(screen.viewModel.isFullyPaid())
    }
}
