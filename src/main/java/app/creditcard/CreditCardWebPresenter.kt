package app.creditcard

import android.app.Activity
import app.arch.rx.GenericDataLoadError
import app.arch.rx.GenericNetworkError
import app.arch.rx.DisplayableError
import app.arch.rx.toDisplayError
import app.data.WebRequestConfig
import app.deeplink2.DeepLinkResult
import app.di2.DialogManager
import app.logging.AppLogger
import app.menu.model.TrackingManager
import app.payments.PaymentConfig
import app.ui.text.Strings
import app.web.WebScriptHost
import app.web.WebViewModel
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.NetworkManager
import com.ixtafen.paymentsettings.creditcard.CreditCardEndpoint
import core.mvvm.bindField
import factories.presenters.PaymentSettingsResults
import factories.presenters.PaymentSettingsRouter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import paymentsettings.CreditCardAnalytics
import paymentsettings.CreditCardLogging
import paymentsettings.CreditCardStrings
import paymentsettings.PaymentSettingsIds

class CreditCardWebPresenter(
    private val dialogManager: DialogManager,
    private val navigator: PaymentSettingsRouter,
    private val networkManager: NetworkManager,
    private val paymentCardRepository: PaymentConfig,
    private val remoteLogger: RemoteLogger,
    private val stringResources: Strings,
    private val tracker: TrackingManager
) : WebViewModel<WebScriptHost>() {

    /**
     * Must be set before activation; getRequestConfig and getCustomTitle read it and throw if it
     * is still unset.
     */
    lateinit var endpoint: CreditCardEndpoint
    private var currentUrl: String = ""

    private val urlProperty = bindField<String?>(null, PaymentSettingsIds.url)
    private val headersProperty = bindField<Map<String, String>?>(null, PaymentSettingsIds.headers)
    private var url by urlProperty
    private var headers by headersProperty

    override fun getStartUrl(): String? = url

    override fun isBackEnabled(): Boolean = true

    override fun getExtraHeaders(): Map<String, String>? = headers

    private fun getRequestConfig(): Single<WebRequestConfig> {
        // The when covers every endpoint, so adding one fails to compile here until it gets a
        // config.
        return when (endpoint) {
            CreditCardEndpoint.ADD -> paymentCardRepository.requestConfigForAdd()
            CreditCardEndpoint.CHANGE -> paymentCardRepository.requestConfigForChange()
        }
    }

    /**
     * Any page load start ends the flow as cancelled.
     */
    override val getOnLoadStarted: () -> Unit
        get() = { finishFlow() }

    override fun deactivate() {
        super.deactivate()
        // The config is fetched only while no start URL is bound, so a second pass does not fetch
        // again once applyResult has set it.
        if (getStartUrl() == null) {
            getRequestConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::applyResult, ::handleLoadError)
                .disposeOnInactive()
        }
    }

    override fun onMainFrameHttpError(url: String, statusCode: Int, method: String, message: String) {
        CreditCardLogging.logStatusError(remoteLogger, url, statusCode, method, message)
        finishWithError(GenericDataLoadError)
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        AppLogger.default.log("onOverrideUrlLoading: $url")

        // Without network the load is blocked and the screen closes after the error dialog is
        // dismissed.
        if (!ensureNetwork()) {
            return true
        }

        // Only Ignored lets the web view load the URL itself; any other result is consumed and
        // ends the flow.
        return when (val result = paymentCardRepository.handleUrl(url, currentUrl)) {
            DeepLinkResult.Ignored -> false
            else -> {
                handleCallbackStatus(result)
                true
            }
        }
    }

    private fun handleCallbackStatus(result: DeepLinkResult) {
        AppLogger.default.log("handleCallbackStatus: $result")
        // Success reports RESULT_OK through finishWithCancel; Cancelled reports RESULT_CANCELED.
        if (result == DeepLinkResult.Success) {
            finishWithCancel()
        } else if (result == DeepLinkResult.Cancelled) {
            finishFlow()
        } else if (result is DeepLinkResult.Failure) {
            finishWithError(result.error)
        }
    }

    private fun ensureNetwork(): Boolean {
        return if (!networkManager.isNetworkAvailable()) {
            dialogManager.showErrorDialog(GenericNetworkError)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { 
                    navigator.onTriggerBackStackPop() 
                }
                .disposeOnInactive()
            false
        } else {
            true
        }
    }

    private fun applyResult(config: WebRequestConfig) {
        // Headers are set before the URL so the start URL is never bound without its headers.
        headers = config.headers
        url = config.url
        // A missing callback URL becomes an empty string, which is then passed to handleUrl as the
        // current URL.
        currentUrl = config.callbackUrl.orEmpty()
    }

    private fun finishFlow() {
        PaymentSettingsResults.setCreditCardResult(navigator, Activity.RESULT_CANCELED)
        navigator.onTriggerBackStackPop()
    }

    private fun finishWithError(error: DisplayableError) {
        // Errors use RESULT_FIRST_USER so the caller can tell them apart from OK and cancelled.
        PaymentSettingsResults.setCreditCardError(navigator, Activity.RESULT_FIRST_USER, error)
        navigator.onTriggerBackStackPop()
    }

    private fun finishWithCancel() {
        tracker.logEvent(CreditCardAnalytics.cardAddedEvent())
        PaymentSettingsResults.setCreditCardResult(navigator, Activity.RESULT_OK)
        navigator.onTriggerBackStackPop()
    }

    private fun handleLoadError(e: Throwable) {
        finishWithError(e.toDisplayError())
    }

    override fun getCustomTitle(): String? = when (endpoint) {
        CreditCardEndpoint.ADD -> stringResources.getString(CreditCardStrings.titleAdd)
        CreditCardEndpoint.CHANGE -> stringResources.getString(CreditCardStrings.titleChange)
    }
}
