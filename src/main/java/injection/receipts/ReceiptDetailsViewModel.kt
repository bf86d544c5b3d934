package injection.receipts

import app.arch.rx.DefaultResourceError
import app.arch.rx.GenericNetworkError
import app.arch.rx.toDisplayError
import app.di2.DialogManager
import app.databinding.BR
import app.receipt.navigation.ReceiptStringIds
import app.web.WebViewModel
import com.ixtafen.core.exception.NetworkException
import com.ixtafen.core.services.NetworkManager
import core.mvvm.bindField
import hz.a_2
import io.reactivex.android.schedulers.AndroidSchedulers
import providers.ProvidersRouter
import providers.setResultForKey
import receipts.domain.GetReceiptUseCase

/**
 * Loads a receipt page into a web view and closes the screen on load failure or when loading
 * starts.
 */
class ReceiptDetailsViewModel(
    private val getReceiptDetailsWebRequestConfigUseCase: GetReceiptUseCase,
    private val dialogManager: DialogManager,
    private val navigator: ProvidersRouter,
    private val networkManager: NetworkManager
) : WebViewModel() {

    private var url by bindField<String>(null, BR.url)
    private var headers by bindField<Map<String, String>?>(null, BR.headers)
    lateinit var receiptId: String
    private var isStartForResult: Boolean = false

    /**
     * When offline, shows the network error dialog, pops the back stack once it is dismissed, and
     * returns false.
     */
    private fun ensureNetworkConnected(): Boolean {
        val isConnected = networkManager.isConnected
        if (!isConnected) {
            dialogManager.showErrorDialog(GenericNetworkError)
                .F(AndroidSchedulers.mainThread())
                .subscribe {
                    navigator.onTriggerBackStackPop()
                }
                .disposeOnInactive()
        }
        return isConnected
    }

    /**
     * A caller expecting a result gets code 1 with the error and the screen closes at once;
     * otherwise an error dialog is shown first.
     */
    private fun handleLoadError(throwable: Throwable) {
        a_2.a.f(throwable, "Receipt data loading failed permanently:")
        if (isStartForResult) {
            navigator.setResultForKey(
                "Receipts.KEY_RECEIPT_DETAILS_RESULT",
                1,
                throwable.toDisplayError()
            )
            navigator.onTriggerBackStackPop()
        } else {
            dialogManager.showErrorDialog(
                DefaultResourceError(
                    titleResId = ReceiptStringIds.stringSecondary,
                    bodyResId = ReceiptStringIds.stringPrimary
                )
            ).subscribe {
                navigator.onTriggerBackStackPop()
            }.disposeOnDestroy()
        }
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        // Offline navigation returns false here; the dialog from ensureNetworkConnected closes the
        // screen.
        if (!ensureNetworkConnected()) {
            return false
        }
        return super.shouldOverrideUrl(url)
    }

    override fun onActive() {
        super.onActive()

        // A URL that is already set means the receipt was loaded, so the fetch is not repeated on
        // each activation.
        if (getStartUrl() != null) return

        // Without a receiptId there is nothing to fetch yet.
        if (!this::receiptId.isInitialized) return

        if (!ensureNetworkConnected()) {
            // Offline, both the network dialog and handleLoadError run and each may pop the back
            // stack.
            handleLoadError(NetworkException("Network is not connected"))
            return
        }

        // Headers are set before the URL so the first request carries them.
        launchCatching(
            block = {
                isLoading = true
                val config = getReceiptDetailsWebRequestConfigUseCase.fetchReceipt(
                    this@ReceiptDetailsViewModel.receiptId
                )
                isLoading = false
                setHeaders(config.headers)
                setUrl(config.url)
            },
            onError = {
                isLoading = false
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
        // Any main frame HTTP error counts as a permanent load failure.
        handleLoadError(RuntimeException("Failed http call method=$method, url=$url statusCode=$statusCode message=$message"))
    }

    fun setStartForResult(value: Boolean) {
        isStartForResult = value
    }

    fun setUrl(value: String?): Unit {
        this.url = value
    }

    fun setHeaders(headers: Map<String, String>?): Unit {
        this.headers = headers
    }

    override fun getStartUrl(): String? {
        return url
    }

    override val extraHeaders: Map<String, String>?
        get() = headers

    override val isBackEnabled: Boolean
        get() = true

    override val onLoadStarted: () -> Unit
        get() = { navigator.onTriggerBackStackPop() }
}
