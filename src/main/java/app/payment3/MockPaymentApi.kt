/*
 * Stands in for the payment web service, answering after a simulated network delay, mostly from
 * JSON fixtures in the app's assets. paymentStatus counts its calls, and the count decides which
 * status fixture is read. confirmPayment resets that count, so a client that confirms and then
 * polls sees a waiting-capture status once, then a captured one. confirmPayment itself ends in an
 * error and cancelPayment simply completes.
 */
package app.payment3

import android.content.Context

import app.extensions.mockNetworkDelay
import app.extensions.readAssetText
import app.injection.providers.PaymentOptions
import sk.PaymentStatus

import com.ixtafen.payment.data.PaymentInfo
import com.ixtafen.payment.data.PaymentMethod
import com.ixtafen.payment.data.core.PaymentWebService

import io.reactivex.Completable
import io.reactivex.Single

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class MockPaymentApi(
    private val context: Context,
    private val json: Json
) : PaymentWebService.PaymentApi {

    // Number of status polls since the last confirmation; the first one still reports a pending capture.
    private var requestCount = 0

    override fun confirmPayment(paymentId: String, scopes: String, paymentOptions: PaymentOptions): Completable {
        // Resetting here makes the next status poll count as 1, so it reads the waiting-capture
        // fixture again.
        requestCount = 0
        // Waits through mockNetworkDelay(20), then signals IllegalAccessError to the subscriber
        // instead of completing.
        return mockNetworkDelay(20).flatMapCompletable {
            Completable.error(IllegalAccessError())
        }
    }

    override fun paymentStatus(paymentId: String): Single<PaymentStatus> {
        // Incremented when the method is called, not on subscription, so a Single built but never
        // subscribed still counts as a poll.
        requestCount++
        return mockNetworkDelay().map {
            // The path is chosen inside map after the delay, so it uses requestCount as it stands
            // then, which may include later calls.
            val readAssetText = context.readAssetText(paymentStatusFixturePath())
            json.decodeFromString<PaymentStatus>(readAssetText)
        }
    }

    private fun paymentMethodsFixturePath(): String {
        return "mocking/online-payments/begin/200_availbale_payment_methods.json"
    }

    private fun paymentInfoFixturePath(): String {
        return "mocking/online-payments/begin/200_payment_info.json"
    }

    private fun paymentStatusFixturePath(): String {
        // Counts 0 or 1 give waiting capture. For example, the second poll after confirmPayment
        // (count 2) reads the captured fixture.
        return if (requestCount <= 1) "mocking/payments/confirm/200_waiting_capture.json"
        else "mocking/online-payments/begin/200_available_captured.json"
    }

    /**
     * Completes after the delay without reading a fixture or touching requestCount.
     */
    override fun cancelPayment(paymentId: String): Completable {
        return mockNetworkDelay().flatMapCompletable {
            Completable.complete()
        }
    }

    /**
     * Returns the same fixture whatever paymentId is given.
     */
    override fun paymentInfo(paymentId: String): Single<PaymentInfo> {
        return mockNetworkDelay().map {
            val readAssetText = context.readAssetText(paymentInfoFixturePath())
            json.decodeFromString<PaymentInfo>(readAssetText)
        }
    }

    override fun paymentMethods(): Single<List<PaymentMethod>> {
        return mockNetworkDelay().map {
            val readAssetText = context.readAssetText(paymentMethodsFixturePath())
            json.decodeFromString<List<PaymentMethod>>(readAssetText)
        }
    }
}
