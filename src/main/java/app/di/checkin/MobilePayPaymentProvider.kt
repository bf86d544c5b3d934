package app.di.checkin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.core2.AppInfo
import app.core2.PackageChecker
import app.injection.providers.AppPreferences
import app.injection.providers.PaymentResponse
import app.injection.providers.RemoteLogs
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
import io.reactivex.a0_2
import io.reactivex.b0_2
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
        get() = preferences.mobilePayEnabled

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
     * Settings are checked first and the installed-app check last, so package queries are skipped
     * when the user has it off.
     */
    override val isPaymentEnabled: Boolean
        get() = isEnabledInSettings && featureManager.isAvailable(MobilePayFeature) && isAppInstalled

    override fun setEnabled(value: Boolean) {
        preferences.mobilePayEnabled = value
    }

    override fun createPaymentAction(
        paymentStatus: PaymentResponse,
        requestCode: Int
    ): NavigationTarget {
        val isDebuggable: Boolean = AppInfo.instance.isDebuggable

        // Debuggable builds on an x86 emulator open a placeholder web page instead of MobilePay,
        // reusing the same request code.
        if (isDebuggable && Build.DEVICE.contains("generic_x86")) {
            return IntentDestination(
                intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org")),
                requestCodeIfNotReceived = requestCode
            )
        }

        // An identifier selects the deep-link flow, which requires deepLink; otherwise merchantId,
        // orderId and amount must all be present or checkNotNull throws IllegalStateException.
        val mobilePayIntent = if (paymentStatus.details?.identifier != null) {
            // Use deep link when an identifier is present
            val link = checkNotNull(paymentStatus.deepLink)
            createDeepLinkIntent(link)
        } else {
            // Use standard SDK intent
            val merchantId = checkNotNull(paymentStatus.merchantId)
            val orderId = checkNotNull(paymentStatus.orderId)
            val amount = checkNotNull(paymentStatus.amount)
            createPaymentIntent2(merchantId, orderId, amount.value)
        }

        return IntentDestination(mobilePayIntent, requestCode)
    }

    private fun createPaymentIntent2(merchantId: String, orderId: String, priceToPay: Float):
            Intent {
        RemoteLogs.logPaymentStarted(remoteLogger, merchantId, orderId, priceToPay)

        val sdk = MobilePaySdk.getInstance()
        // The SDK is initialized with this merchant on every payment, before the intent is built.
        sdk.initialize(merchantId, Country.DENMARK)

        val payment = Payment()
        // Funds are reserved rather than captured immediately.
        sdk.captureType = PaymentMode.RESERVE
        // Going through toString gives the decimal as the Float prints, e.g. 19.99f becomes 19.99
        // instead of the binary expansion of the float.
        payment.amount = BigDecimal(priceToPay.toString())
        payment.orderId = orderId

        return sdk.createPaymentIntent(payment)
    }

    private fun createDeepLinkIntent(deepLink: String): Intent {
        RemoteLogs.logDeepLink(remoteLogger, deepLink)
        return Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
    }

    override fun handleResult(resultCode: Int, paymentStatus: PaymentResponse, data: Intent?):
            a0_2<Boolean> {
        val identifier = paymentStatus.details?.identifier

        // The result path must match the launch path: identifier payments were started by deep
        // link, so no SDK result is parsed.
        return if (identifier != null) {
            observeResultWithId(resultCode, identifier.mobilePayId)
        } else {
            observeResult(resultCode, data)
        }
    }

    private fun observeResult(resultCode: Int, data: Intent?): a0_2<Boolean> {
        return a0_2.d { e -> startPaymentRequest(resultCode, data, this, e) }
    }

    private fun observeResultWithId(resultCode: Int, paymentId: String): a0_2<Boolean> {
        return a0_2.d { e -> handleResultWithId(resultCode, this, paymentId, e) }
    }

    companion object {

        private fun startPaymentRequest(
            resultCode: Int,
            data: Intent?,
            provider: MobilePayPaymentProvider,
            emitter: b0_2<Boolean>
        ) {
            MobilePaySdk.getInstance().handleResult(resultCode, data, object : PaymentListener {
                override fun onSuccess(res: PaymentSuccess) {
                    RemoteLogs.logPaymentSuccess(provider.remoteLogger, res.orderId)
                    // Emissions are skipped once the subscriber has disposed, so a late SDK
                    // callback does not signal a dead emitter.
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(true)
                    }
                }

                override fun onError(res: PaymentError) {
                    RemoteLogs.logPaymentError(
                        provider.remoteLogger,
                        res.errorCode,
                        res.errorMessage,
                        res.orderId
                    )
                    if (!emitter.isDisposed) {
                        // Failure is reported as an error carrying the SDK message, distinct from
                        // a cancel, which emits false.
                        emitter.a(
                            RuntimeException("MobilePay payment failed: ${res.errorMessage}")
                        )
                    }
                }

                override fun onCancel() {
                    RemoteLogs.logPaymentCancelled(provider.remoteLogger)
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
            emitter: b0_2<Boolean>
        ) {
            // The result code alone decides the outcome; codes other than those listed emit
            // nothing, leaving the subscriber waiting.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    RemoteLogs.logPaymentCompleted(provider.remoteLogger, paymentId)
                    emitter.onSuccess(true)
                }

                Activity.RESULT_CANCELED -> {
                    RemoteLogs.logPaymentCancelled(provider.remoteLogger)
                    emitter.onSuccess(false)
                }

                // RESULT_FIRST_USER (1) and 2 are both treated as a failed payment.
                Activity.RESULT_FIRST_USER, 2 -> {
                    RemoteLogs.logPaymentFailed(provider.remoteLogger, paymentId)
                    emitter.a(RuntimeException("Mobile pay payment failed"))
                }
            }
        }
    }
}
