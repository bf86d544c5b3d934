/*
 * Launches a MobilePay payment from a payment status and turns the returning activity result into
 * a Single<Boolean>: true when paid, false when cancelled, an error on failure. Whether the status
 * carries paymentMethods.mobilePay picks one of two paths in both steps. One path is a deep link
 * to paymentRedirectUri, whose result is read from the result code alone. The other is an SDK
 * payment intent, whose result the SDK parses from the returned Intent. Availability combines a
 * stored user setting, a feature flag and an installed-app check, and each launch and outcome is
 * sent to the remote logger.
 */
package app.di.checkin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.core2.AppInfo
import app.core2.PackageChecker
import app.injection.providers.AppPreferences
import app.injection.providers.logMobilePayCancelled
import app.injection.providers.logMobilePayConfirmedByOrder
import app.injection.providers.logMobilePayConfirmedByPayment
import app.injection.providers.logMobilePayError
import app.injection.providers.logMobilePayFailed
import app.injection.providers.logMobilePayStarted
import app.injection.providers.logMobilePayStartedDetails
import sk.PaymentStatus as PaymentResponse
import app.navigation4.IntentDestination
import app.navigation4.NavigationTarget
import app.paymentmodels.Payment
import app.paymentmodels.PaymentError
import app.paymentmodels.PaymentSuccess
import app.payments2.Country
import app.payments2.MobilePaySdk
import app.payments2.PaymentListener
import app.payments2.PaymentMode
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.payment.data.MobilePayFeature
import feature.access.FeatureAccess
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.math.BigDecimal

class MobilePayPaymentProvider(
    private val context: Context,
    private val featureManager: FeatureAccess,
    private val preferences: AppPreferences,
    private val remoteLogger: RemoteLogger,
    private val systemServiceChecker: PackageChecker
) : PaymentProvider {

    override val isSupported: Boolean
        get() = true

    override val isEnabledInSettings: Boolean
        get() = preferences.isMobilePayPaymentAccepted

    /**
     * Staging builds ask only the SDK; other builds also accept the vendor package found through
     * the package checker.
     */
    override val isAppInstalled: Boolean
        get() = if (AppInfo.instance.isStaging) {
            MobilePaySdk.getInstance()
                .isAppInstalled(context, Country.DENMARK)
        } else {
            // Check for the Sprint vendor package first
            systemServiceChecker.isPackageInstalled("dk.danskebank.mobilepay.vendor.sprint")
                    || MobilePaySdk.getInstance().isAppInstalled(context, Country.DENMARK)
        }

    /**
     * All three must hold; isAppInstalled comes last, so the package and SDK lookups run only when
     * the setting and the feature already allow the payment.
     */
    override val isPaymentEnabled: Boolean
        get() = isEnabledInSettings && featureManager.isAvailable(MobilePayFeature) && isAppInstalled

    override fun setEnabled(value: Boolean) {
        preferences.isMobilePayPaymentAccepted = value
    }

    override fun createPaymentAction(
        paymentStatus: PaymentResponse,
        requestCode: Int
    ): NavigationTarget {
        val isDebuggable: Boolean = AppInfo.instance.isDebuggable

        // Debuggable builds on a device whose name contains generic_x86 get a plain view intent
        // instead of the payment app, still launched for result with the same request code.
        if (isDebuggable && Build.DEVICE.contains("generic_x86")) {
            return IntentDestination(
                intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org")),
                forResultRequestCode = requestCode
            )
        }

        // The same check picks the branch in handleResult, so a payment started by deep link is
        // also resolved by result code; checkNotNull throws IllegalStateException if a field its
        // path needs is missing.
        val mobilePayIntent = if (paymentStatus.paymentMethods?.mobilePay != null) {
            // Use deep link when an identifier is present
            val link = checkNotNull(paymentStatus.paymentRedirectUri)
            createDeepLinkIntent(link)
        } else {
            // Use standard SDK intent
            val merchantId = checkNotNull(paymentStatus.mobilePayMerchantId)
            val orderId = checkNotNull(paymentStatus.mobilePayPaymentId)
            val amount = checkNotNull(paymentStatus.mobilePayAmount)
            createPaymentIntent2(merchantId, orderId, amount.value)
        }

        return IntentDestination(mobilePayIntent, requestCode)
    }

    /**
     * The SDK is a singleton, so it is initialised with this merchant on every call before the
     * intent is built; the RESERVE capture type is set on the SDK, not on the payment.
     */
    private fun createPaymentIntent2(merchantId: String, orderId: String, priceToPay: Float):
            Intent {
        remoteLogger.logMobilePayStartedDetails(merchantId, orderId, priceToPay)

        val sdk = MobilePaySdk.getInstance()
        sdk.initialize(merchantId, Country.DENMARK)

        val payment = Payment()
        sdk.setCaptureType(PaymentMode.RESERVE)
        // Going through the Float's string keeps the shown decimal: 19.99f gives 19.99, where the
        // float's binary value would give 19.9899997711181640625.
        payment.productPrice = BigDecimal(priceToPay.toString())
        payment.orderId = orderId

        return sdk.createPaymentIntent(payment)
    }

    private fun createDeepLinkIntent(deepLink: String): Intent {
        remoteLogger.logMobilePayStarted(deepLink)
        return Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
    }

    override fun handleResult(resultCode: Int, paymentStatus: PaymentResponse, data: Intent?):
            Single<Boolean> {
        val identifier = paymentStatus.paymentMethods?.mobilePay

        return if (identifier != null) {
            observeResultWithId(resultCode, identifier.mobilePayPaymentId)
        } else {
            observeResult(resultCode, data)
        }
    }

    /**
     * Single.create runs the SDK lookup on each subscription; success emits true, cancel emits
     * false and an SDK error becomes a RuntimeException carrying the SDK's message.
     */
    private fun observeResult(resultCode: Int, data: Intent?): Single<Boolean> {
        return Single.create { e -> startPaymentRequest(resultCode, data, this, e) }
    }

    private fun observeResultWithId(resultCode: Int, paymentId: String): Single<Boolean> {
        return Single.create { e -> handleResultWithId(resultCode, this, paymentId, e) }
    }

    /**
     * These handlers take the provider explicitly to reach its remote logger.
     */
    companion object {

        private fun startPaymentRequest(
            resultCode: Int,
            data: Intent?,
            provider: MobilePayPaymentProvider,
            emitter: SingleEmitter<Boolean>
        ) {
            // Each callback emits only while the subscriber is not yet disposed.
            MobilePaySdk.getInstance().handleResult(resultCode, data, object : PaymentListener {
                override fun onSuccess(res: PaymentSuccess) {
                    provider.remoteLogger.logMobilePayConfirmedByOrder(res.orderId)
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(true)
                    }
                }

                override fun onError(res: PaymentError) {
                    provider.remoteLogger.logMobilePayError(
                        res.errorCode,
                        res.errorMessage,
                        res.orderId
                    )
                    if (!emitter.isDisposed) {
                        emitter.onError(
                            RuntimeException("MobilePay payment failed: ${res.errorMessage}")
                        )
                    }
                }

                override fun onCancel() {
                    provider.remoteLogger.logMobilePayCancelled()
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(false)
                    }
                }
            })
        }

        private fun handleResultWithId(
            resultCode: Int,
            provider: MobilePayPaymentProvider,
            paymentId: String,
            emitter: SingleEmitter<Boolean>
        ) {
            // OK means paid and CANCELED means a user cancel, while RESULT_FIRST_USER and 2 are
            // both treated as failure with only the payment id logged.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    provider.remoteLogger.logMobilePayConfirmedByPayment(paymentId)
                    emitter.onSuccess(true)
                }

                Activity.RESULT_CANCELED -> {
                    provider.remoteLogger.logMobilePayCancelled()
                    emitter.onSuccess(false)
                }

                Activity.RESULT_FIRST_USER, 2 -> {
                    provider.remoteLogger.logMobilePayFailed(paymentId)
                    emitter.onError(RuntimeException("Mobile pay payment failed"))
                }
            }
        }
    }
}
