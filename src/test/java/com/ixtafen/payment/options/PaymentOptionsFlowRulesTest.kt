/*
 * Checks the pay flow's hand-off to payment settings without a running screen. The flow view model
 * and the payment settings router both go through one `wire` function, so the same in-memory
 * result map backs both, and a result the router stores is what the flow reads back. The flow's
 * navigation directions are recorded as they are emitted. The test then checks the create-PIN and
 * add-card directions, reads results back by key, and checks which exceptions count as retryable.
 */
package com.ixtafen.payment.options

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import app.di.service.PaymentFlowViewModel
import app.error.isRetryable
import app.payment4.PaymentSessionController
import app.injection.providers.SessionStore
import com.ixtafen.core.exception.NetworkException
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.payment.pincode.PaymentPinCodeScreenTest.Companion.NoRemoteLog
import com.ixtafen.paymentsettings.creditcard.CreditCardEndpoint
import com.ixtafen.paymentsettings.pin.PinCodeType
import factories.presenters.PaymentSettingsCallbacks
import factories.presenters.PaymentSettingsRouter
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pincode.ui.ChangePinCodeFragmentArgs
import ro.quarevio.store.R

/**
 * What the payment options' add-card step rests on: the flow's navigator opens payment settings'
 * PIN creation and credit card screens, and reads back the results those screens' router leaves
 * (under payment settings' result keys); only network failures offer a retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentOptionsFlowRulesTest {

    @Test
    fun theAddCardStepOpensPaymentSettingsAndReadsItsResults() {
        val results = mutableMapOf<String, Bundle>()
        // The four `init` callbacks are shared by both hosts: the second stores a result under its
        // key, and the third removes it. That makes `results` the only channel between the router
        // and the flow.
        fun wire(host: app.navigation3.BackStackResultHost) = host.init({ false }, { key, result -> results[key] = result }, { results.remove(it) }, { Observable.empty() })
        // The controller gets a logger that hands out the no-op `NoRemoteLog` proxy and a session
        // store whose action does nothing.
        val controller = PaymentSessionController(RemoteLogger { NoRemoteLog }, object : SessionStore { override fun onAction() = Unit })
        val flow = PaymentFlowViewModel(controller).also(::wire)
        // Subscribing before any step runs makes the test observer record every direction the flow
        // emits from here on.
        val directions = flow.getDirections().test()
        val router = PaymentSettingsRouter(object : PaymentSettingsCallbacks {
            override fun showMessage(message: String) = Unit
            override fun setNewCardEnabled(isEnabled: Boolean) = Unit
        }).also(::wire)

        flow.openCreatePin().test().assertComplete()
        flow.continuePayment()
        // The last two directions come in emission order: the PIN screen from `openCreatePin`,
        // then the card screen from `continuePayment`.
        val (pin, card) = directions.values().takeLast(2)
        assertEquals(R.id.toChangePinCodeScreen, pin.actionId)
        assertEquals(PinCodeType.CREATE, ChangePinCodeFragmentArgs.fromBundle(pin.arguments).pinCodeType)
        assertEquals(R.id.toCreditCardScreen, card.actionId)
        assertEquals(CreditCardEndpoint.ADD, card.arguments.get("endpoint"))

        // Nothing has been stored under the PIN result key yet, so the flow reads null.
        assertNull(flow.getCreatePinResultBundle())
        // The router writes through the shared map, so the flow sees the result code it stored.
        router.setChangePinCodeResult(android.app.Activity.RESULT_OK)
        assertEquals(android.app.Activity.RESULT_OK, flow.getCreatePinResultBundle()!!.getInt("key_args_result_code"))
        // Written straight into the map under the card result key, with no router call, to show
        // the flow reads only that key.
        results["PaymentSettings.KEY_CREDIT_CARD_RESULT"] = bundleOf("key_args_result_code" to 1)
        assertEquals(1, flow.getResultBundle()!!.getInt("key_args_result_code"))

        // Only the network failure is retryable; a plain `IllegalStateException` is not.
        assertTrue(NetworkException("offline").isRetryable())
        assertFalse(IllegalStateException().isRetryable())
    }
}
