/*
 * Checks the MobilePay app switch under Robolectric: a configured MobilePaySdk builds the payment
 * Intent, refuses incomplete input, and passes the MobilePay app's result codes and extras to a
 * listener that records them. Each test starts from sdk(), which initializes the instance and sets
 * the capture type before any intent is built or any result is handled. The forged-answer case
 * first creates a payment intent for the same order, then hands back an OK result whose signature
 * has to fail.
 */
package app.payments2

import android.app.Activity
import android.content.Intent
import app.paymentmodels.Payment
import app.paymentmodels.PaymentError
import app.paymentmodels.PaymentSuccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * The MobilePay app switch: which payments it refuses to send, the request it sends, and how it
 * reads the MobilePay app's answer (its signature check stays in force).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MobilePaySdkTest {

    /**
     * Keeps the last callback of each kind. A test reads the field for the outcome it expects and
     * checks that the others stayed null or false.
     */
    private class Listener : PaymentListener {
        var success: PaymentSuccess? = null
        var error: PaymentError? = null
        var cancelled = false
        override fun onSuccess(paymentSuccess: PaymentSuccess) { success = paymentSuccess }
        override fun onError(paymentError: PaymentError) { error = paymentError }
        override fun onCancel() { cancelled = true }
    }

    /**
     * The defaults give a complete payment. Passing an empty order id or a null price builds the
     * incomplete cases that the refusal test needs.
     */
    private fun payment(orderId: String? = "order-1", price: BigDecimal? = BigDecimal("19.9")) =
        Payment().apply { this.orderId = orderId; productPrice = price }

    /**
     * Initializes the instance from getInstance with a merchant id and country and sets reserve
     * capture. Every test builds intents or handles results only after this setup.
     */
    private fun sdk() = MobilePaySdk.getInstance().apply {
        initialize("APPDK0000000000", Country.DENMARK)
        setCaptureType(PaymentMode.RESERVE)
    }

    @Test
    fun paymentRequestGoesToTheCountrysAppWithPriceAndOrder() {
        // Built with Country.DENMARK from sdk(), so the request should target the Danish MobilePay
        // package and its PAYMENT action.
        val intent = sdk().createPaymentIntent(payment())

        assertEquals("dk.danskebank.mobilepay", intent.`package`)
        assertEquals("dk.danskebank.mobilepay.PAYMENT", intent.action)
        assertEquals("order-1", intent.getStringExtra("orderid"))
        assertEquals("APPDK0000000000", intent.getStringExtra("merchantid"))
        // The price 19.9 must come out padded to two decimals. The regex accepts either a dot or a
        // comma as the separator, so both 19.90 and 19,90 pass.
        assertTrue(intent.getStringExtra("productprice")!!.matches(Regex("19[.,]90")))
        // Only the presence of the hmac is checked here; its value is never compared.
        assertTrue(!intent.getStringExtra("hmac").isNullOrEmpty())
    }

    @Test
    fun incompletePaymentsOrMerchantIdsAreRefused() {
        val sdk = sdk()
        assertThrows<IllegalArgumentException> { sdk.createPaymentIntent(payment(orderId = "")) }
        assertThrows<IllegalArgumentException> { sdk.createPaymentIntent(payment(price = null)) }
        // A too-short merchant id fails in initialize itself, before any payment is built.
        assertThrows<IllegalArgumentException> { sdk.initialize("APP", Country.DENMARK) }
    }

    @Test
    fun answersFromTheMobilePayApp() {
        val sdk = sdk()

        // Cancelled without data: the user backed out.
        Listener().also { sdk.handleResult(Activity.RESULT_CANCELED, null, it); assertTrue(it.cancelled) }

        // Cancelled with data: MobilePay's own error code and message.
        val failed = Intent().putExtra("orderid", "order-1").putExtra("errmessage", "Declined").putExtra("errcode", 4)
        Listener().also {
            sdk.handleResult(Activity.RESULT_CANCELED, failed, it)
            // errcode is put as an Int, and the error passed to onError must carry that same
            // value.
            assertEquals(4, it.error!!.errorCode)
            assertEquals("Declined", it.error!!.errorMessage)
        }

        // "OK" whose signature does not verify is not taken as paid.
        sdk.createPaymentIntent(payment())
        // The signature extra is a fixed string that does not verify for this order and amount, so
        // this OK result must be rejected.
        val forged = Intent().putExtra("orderid", "order-1").putExtra("transactionid", "t-1")
            .putExtra("signature", "bm90IGEgc2lnbmF0dXJl").putExtra("amount", "19.90")
        Listener().also {
            sdk.handleResult(Activity.RESULT_OK, forged, it)
            assertNull(it.success)
            // A failed signature check reaches the listener as an error with code 9, not as a
            // success and not as a cancel.
            assertEquals(9, it.error!!.errorCode)
        }
    }

    /**
     * Passes only if block throws a T. A throw of any other type fails with a message naming both
     * types, and no throw at all reaches the AssertionError after the try.
     */
    private inline fun <reified T : Throwable> assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            assertTrue("expected ${T::class.simpleName}, got $e", e is T)
            return
        }
        throw AssertionError("expected ${T::class.simpleName}")
    }
}
