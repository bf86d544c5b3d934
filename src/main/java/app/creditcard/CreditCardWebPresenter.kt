/*
 * Runs a web page that adds or changes a payment card and reports the outcome through the router.
 * On activate, if no URL is bound yet, it fetches a WebRequestConfig for the endpoint, and
 * applyResult stores headers, start URL and callback URL. Each navigation the page attempts passes
 * through shouldOverrideUrl, which checks connectivity and asks the repository to interpret the
 * URL against the stored callback URL. A recognized result, an HTTP error on the main frame, a
 * load failure or the close button all end the flow by setting a card result code on the router.
 */
package app.creditcard

import android.app.Activity
import app.arch.rx.GenericDataLoadError
import app.arch.rx.GenericNetworkError
import app.arch.rx.DisplayableError
import app.arch.rx.toDisplayError
import app.data.WebRequestConfig
import app.deeplink2.DeepLinkResult
import app.di2.DialogManager
import logging.AppLogger
import app.menu.model.TrackingManager
import app.payments.PaymentConfig
import app.ui.text.Strings
import app.web.WebScriptHost
import app.web.WebViewModel
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.NetworkManager
import com.ixtafen.paymentsettings.creditcard.CreditCardEndpoint
import core.mvvm.bindField
import factories.presenters.PaymentSettingsRouter
import factories.presenters.setCreditCardResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import paymentsettings.CreditCardAnalytics
import paymentsettings.logStatusError
import javax.inject.Inject
import paymentsettings.CreditCardStrings
import paymentsettings.PaymentSettingsIds

class CreditCardWebPresenter @Inject constructor(
    private val dialogManager: DialogManager,
    private val navigator: PaymentSettingsRouter,
    private val networkManager: NetworkManager,
    private val paymentCardRepository: PaymentConfig,
    private val remoteLogger: RemoteLogger,
    private val stringResources: Strings,
    private val tracker: TrackingManager
) : WebViewModel<WebScriptHost>() {

    /**
     * Must be assigned before activate or customTitle runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var endpoint: CreditCardEndpoint
    /**
     * Callback URL from the config, passed to createChallenge; it stays empty until applyResult
     * runs.
     */
    private var currentUrl: String = ""

    /**
     * url and headers delegate to fields created by bindField under PaymentSettingsIds keys, so
     * writes go through those fields.
     */
    private val urlProperty = bindField<String?>(null, PaymentSettingsIds.url)
    private val headersProperty = bindField<Map<String, String>?>(null, PaymentSettingsIds.headers)
    private var url by urlProperty
    private var headers by headersProperty

    /**
     * Empty until the config has loaded.
     */
    override val startUrl: String get() = url.orEmpty()

    override val isBackEnabled: Boolean get() = true

    override val extraHeaders: Map<String, String>? get() = headers

    /**
     * ADD reads default settings and CHANGE reads existing settings; the when has no else, so a
     * new endpoint value will not compile here.
     */
    private fun getRequestConfig(): Single<WebRequestConfig?> {
        return when (endpoint) {
            CreditCardEndpoint.ADD -> paymentCardRepository.fetchDefaultSettings()
            CreditCardEndpoint.CHANGE -> paymentCardRepository.fetchSettings()
        }
    }

    /**
     * The toolbar's close button ends the flow as cancelled.
     */
    override val closeAction: () -> Unit
        get() = { finishFlow() }

    override fun activate() {
        super.activate()
        // A second activate does not fetch again once a URL has been stored.
        if (url == null) {
            // The result is handled on the main thread, and the subscription is disposed when the
            // presenter goes inactive; a failure ends the flow with an error result.
            getRequestConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ applyResult(it!!) }, ::handleLoadError)
                .disposeOnInactive()
        }
    }

    /**
     * Every main-frame HTTP error is logged remotely and closes the flow with
     * GenericDataLoadError.
     */
    override fun onMainFrameHttpError(url: String, statusCode: Int, method: String, message: String) {
        remoteLogger.logStatusError(url, statusCode, method, message)
        finishWithError(GenericDataLoadError)
    }

    /**
     * Returning true stops the web view from loading the URL.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        AppLogger.debug("onOverrideUrlLoading: $url")

        // When offline, the navigation is blocked and an error dialog is shown.
        if (!ensureNetwork()) {
            return true
        }

        // null or Ignored lets the page load normally; any other result ends the flow, and the
        // load is suppressed.
        return when (val result = paymentCardRepository.createChallenge(url, currentUrl)) {
            null, DeepLinkResult.Ignored -> false
            else -> {
                handleCallbackStatus(result!!)
                true
            }
        }
    }

    /**
     * Success gives RESULT_OK plus a card-added analytics event, Cancelled gives RESULT_CANCELED,
     * and Failure gives RESULT_FIRST_USER with its error; any other result changes nothing.
     */
    private fun handleCallbackStatus(result: DeepLinkResult) {
        AppLogger.debug("handleCallbackStatus: $result")
        if (result == DeepLinkResult.Success) {
            finishWithCancel()
        } else if (result == DeepLinkResult.Cancelled) {
            finishFlow()
        } else if (result is DeepLinkResult.Failure) {
            finishWithError(result.error)
        }
    }

    private fun ensureNetwork(): Boolean {
        return if (!networkManager.isConnected()) {
            dialogManager.showError(GenericNetworkError)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { 
                    navigator.isPoppingBackStack
                }
                .disposeOnInactive()
            false
        } else {
            true
        }
    }

    private fun applyResult(config: WebRequestConfig) {
        headers = config.headers
        url = config.url
        // A config without a callback URL leaves currentUrl empty.
        currentUrl = config.callbackUrl.orEmpty()
    }

    /**
     * The close button and a Cancelled callback both end here.
     */
    private fun finishFlow() {
        navigator.setCreditCardResult(Activity.RESULT_CANCELED)
        navigator.isPoppingBackStack
    }

    private fun finishWithError(error: DisplayableError) {
        navigator.setCreditCardResult(Activity.RESULT_FIRST_USER, error)
        navigator.isPoppingBackStack
    }

    private fun finishWithCancel() {
        tracker.logEvent(CreditCardAnalytics.cardAddedEvent())
        navigator.setCreditCardResult(Activity.RESULT_OK)
        navigator.isPoppingBackStack
    }

    /**
     * Converts the throwable to a displayable error before it is reported as a RESULT_FIRST_USER
     * result.
     */
    private fun handleLoadError(e: Throwable) {
        finishWithError(e.toDisplayError())
    }

    /**
     * Chooses the toolbar title string for the endpoint.
     */
    override val customTitle: String? get() = when (endpoint) {
        CreditCardEndpoint.ADD -> stringResources.getString(CreditCardStrings.titleAdd)
        CreditCardEndpoint.CHANGE -> stringResources.getString(CreditCardStrings.titleChange)
    }
}
