/*
 * Contract for a payment method: availability flags, a settings toggle, a navigation target that
 * launches the payment, and a Single that turns the later activity result, given the same status,
 * into a paid or not paid outcome.
 */
package app.di.checkin

import android.content.Intent
import sk.PaymentStatus as PaymentResponse
import app.navigation4.NavigationTarget
import io.reactivex.Single

interface PaymentProvider {

    val isSupported: Boolean

    val isEnabledInSettings: Boolean

    val isAppInstalled: Boolean

    val isPaymentEnabled: Boolean

    fun setEnabled(value: Boolean)

    fun createPaymentAction(paymentStatus: PaymentResponse, requestCode: Int): NavigationTarget

    fun handleResult(resultCode: Int, paymentStatus: PaymentResponse, data: Intent?): Single<Boolean>
}
