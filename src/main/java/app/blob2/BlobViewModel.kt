/*
 * Web view model that opens the page at url and watches navigation for closeUrlPattern. When a
 * requested URL contains the pattern, shouldOverrideUrl stops the load and clears showCloseButton,
 * which turns closeAction to null. A back-pressed listener is registered on each activate and
 * released on deactivation.
 */
package app.blob2

import app.navigation3.BackStackResultHost
import app.databinding.BR
import app.web.WebScriptHost
import app.web.WebViewModel
import core.mvvm.bindField
import javax.inject.Inject
import timber.log.Timber

/**
 * A [WebViewModel] used for blob loading
 */
open class BlobViewModel
@Inject constructor(
    private val navigator: BackStackResultHost
) : WebViewModel<WebScriptHost>() {

    var url: String? by bindField(null, BR.startUrl)
    // A null url yields an empty start URL.
    override val startUrl: String get() = url.orEmpty()
    private var showCloseButton: Boolean = true
    var closeUrlPattern: String? = null

    override fun activate() {
        super.activate()
        // register listeners only while active
        navigator.registerBackPressedListener {
            if (showCloseButton) {
                navigator.isPoppingBackStack
            }
            // The listener always returns true, whatever showCloseButton holds.
            true
        }.disposeOnInactive()
    }

    override val closeAction: (() -> Unit)?
        get() = if (showCloseButton) {
            {
                navigator.isPoppingBackStack
            }
        } else {
            null
        }

    override fun shouldOverrideUrl(url: String): Boolean {
        val closeUrlPattern = this.closeUrlPattern
        // With no pattern set, no URL is intercepted and every URL loads normally.
        if (closeUrlPattern != null) {
            // This is a substring match: with a pattern of done, any URL with done anywhere in it
            // matches.
            if (url.contains(closeUrlPattern)) {
                showCloseButton = false
                navigator.isPoppingBackStack
                // Returning true keeps the web view from loading the matched URL.
                return true
            }
        }
        return false
    }

    override val isBackEnabled: Boolean
        get() = true

    override fun onMainFrameHttpError(url: String, statusCode: Int, method: String, message: String) {
        Timber.e("Error loading blob webview: HTTP $statusCode, $method, $url - $message")
    }
}
