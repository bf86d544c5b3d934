package app.blob2

import app.navigation3.BackStackResultHost
import app.res.ids.ResIds
import app.web.WebScriptHost
import app.web.WebViewModel
import core.mvvm.bindSingleField
import hz.a_2

/**
 * A [WebViewModel] used for blob loading
 */
open class BlobViewModel
constructor(
    private val navigator: BackStackResultHost
) : WebViewModel<WebScriptHost>() {

    override var url: String? by bindSingleField(null, ResIds.url)
    private var showCloseButton: Boolean by bindSingleField(true, ResIds.showCloseButton)
    var closeUrlPattern: String? = null

    override fun deactivate() {
        super.deactivate()
        // register listeners only while active
        disposeOnInactive(navigator.registerBackPressedListener {
            if (showCloseButton) {
                navigator.isPoppingBackStack()
            }
            // Returning true consumes the back press even when the close button is hidden.
            true
        })
    }

    override val onLoadStarted: (() -> Unit)?
        get() = if (showCloseButton) {
            {
                navigator.isPoppingBackStack()
            }
        } else {
            null
        }

    // A URL containing the close pattern hides the close button, pops the back stack and stops the
    // load; without a pattern nothing is intercepted.
    override fun shouldOverrideUrl(url: String): Boolean {
        val closeUrlPattern = this.closeUrlPattern
        if (closeUrlPattern != null) {
            if (url.contains(closeUrlPattern)) {
                showCloseButton = false
                navigator.isPoppingBackStack()
                return true
            }
        }
        return false
    }

    override val isBackEnabled: Boolean
        get() = true

    // HTTP errors are only logged, and the page stays open.
    override fun onMainFrameHttpError(url: String, statusCode: Int, method: String, message: String) {
        a_2.s("Error loading blob webview: HTTP $statusCode, $method, $url - $message")
    }
}
