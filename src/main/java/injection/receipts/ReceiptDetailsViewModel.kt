/*
 * Fetches a receipt's web request config by id, binds its url and headers for the web view, and
 * turns any failure into either a result for the caller or an error dialog, after which the screen
 * navigates back. Activation drives loading, and it runs only once a receiptId is set and no url
 * is bound yet. Connectivity is checked before the fetch and again whenever the page tries to
 * follow a link.
 */
package injection.receipts

import app.arch.rx.DefaultResourceError
import app.arch.rx.GenericNetworkError
import app.arch.rx.toDisplayError
import app.di2.DialogManager
import app.databinding.BR
import app.receipt.navigation.ReceiptStringIds
import app.web.WebScriptHost
import app.web.WebViewModel
import com.ixtafen.core.exception.NetworkException
import com.ixtafen.core.services.NetworkManager
import core.mvvm.bindField
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import providers.ReceiptViewModel
import providers.setResultForKey
import receipts.domain.GetReceiptUseCase
import javax.inject.Inject

/**
 * Loads a receipt page into a web view and closes the screen on load failure or by its toolbar's
 * close action (closeAction).
 */
class ReceiptDetailsViewModel @Inject constructor(
    private val getReceiptDetailsWebRequestConfigUseCase: GetReceiptUseCase,
    private val dialogManager: DialogManager,
    private val navigator: ReceiptViewModel,
    private val networkManager: NetworkManager
) : WebViewModel<WebScriptHost>() {

    private var url by bindField<String?>(null, BR.startUrl)
    private var headers by bindField<Map<String, String>?>(null, BR.extraHeaders)
    /**
     * Must be assigned before activate, which otherwise returns without loading.
     */
    lateinit var receiptId: String
    private var isStartForResult: Boolean = false

    /**
     * Returns the current connectivity; when offline it also shows the network error dialog and
     * navigates back once the dialog emits, and that subscription is dropped on inactivity.
     */
    private fun ensureNetworkConnected(): Boolean {
        val isConnected = networkManager.isConnected()
        if (!isConnected) {
            dialogManager.showError(GenericNetworkError)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    navigator.navigateBack()
                }
                .disposeOnInactive()
        }
        return isConnected
    }

    private fun handleLoadError(throwable: Throwable) {
        Timber.e(throwable, "Receipt data loading failed permanently:")
        // When the screen was started for a result, the caller gets result code 1 with the display
        // error and an immediate back navigation instead of a dialog.
        if (isStartForResult) {
            navigator.setResultForKey(
                "Receipts.KEY_RECEIPT_DETAILS_RESULT",
                1,
                throwable.toDisplayError()
            )
            navigator.navigateBack()
        } else {
            dialogManager.showError(
                DefaultResourceError(
                    titleResId = ReceiptStringIds.stringSecondary,
                    bodyResId = ReceiptStringIds.stringPrimary
                )
            ).subscribe {
                navigator.navigateBack()
            }.disposeOnDestroy()
        }
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        // When offline, the dialog is scheduled and false is returned instead of deferring to the
        // base class.
        if (!ensureNetworkConnected()) {
            return false
        }
        return super.shouldOverrideUrl(url)
    }

    override fun activate() {
        super.activate()

        // A bound url means the receipt has already loaded, so reactivation does not fetch it
        // again.
        if (url != null) return

        if (!this::receiptId.isInitialized) return

        if (!networkManager.isConnected()) {
            // Offline, only handleLoadError runs, so the back stack is popped once.
            handleLoadError(NetworkException("Network is not connected"))
            return
        }

        // Loading is switched off on both success and error, and the headers are bound before the
        // url so they are in place when the new start url arrives.
        launchUntilOnInactive(
            block = {
                setLoading(true)
                val config = getReceiptDetailsWebRequestConfigUseCase.fetchReceipt(
                    this@ReceiptDetailsViewModel.receiptId
                )
                setLoading(false)
                setHeaders(config.headers)
                setUrl(config.url)
            },
            onError = {
                setLoading(false)
                handleLoadError(it)
            }
        )
    }

    override fun onMainFrameHttpError(
        url: String,
        statusCode: Int,
        method: String,
        message: String
    ) {
        super.onMainFrameHttpError(url, statusCode, method, message)
        // Any main-frame HTTP error is treated as a permanent load failure once the base class has
        // handled it.
        handleLoadError(RuntimeException("Failed http call method=$method, url=$url statusCode=$statusCode message=$message"))
    }

    /**
     * Only handleLoadError reads this, so it must be set before a failure for it to change how the
     * failure ends.
     */
    fun setStartForResult(value: Boolean) {
        isStartForResult = value
    }

    @JvmName("applyUrl") // the bound property's own setter has the JVM name setUrl
    fun setUrl(value: String?): Unit {
        this.url = value
    }

    @JvmName("applyHeaders")
    fun setHeaders(headers: Map<String, String>?): Unit {
        this.headers = headers
    }

    override val startUrl: String
        get() = url.orEmpty()

    override val extraHeaders: Map<String, String>?
        get() = headers

    override val isBackEnabled: Boolean
        get() = true

    override val closeAction: () -> Unit
        get() = { navigator.navigateBack() }
}
