/*
 * Forwards WebView chrome events to a WebViewCallback. New-window requests pass the tapped link to
 * handleWindowLink. Received titles reach onTitleReceived only when they are non-empty and are not
 * themselves a URL.
 */
package app.web

import android.os.Message
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView

class CallbackWebChromeClient(
    private val callback: WebViewCallback,
) : WebChromeClient() {

    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        val result = view?.getHitTestResult()
        return callback.handleWindowLink(result?.getExtra())
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        if (title.isPlainTitle()) {
            callback.onTitleReceived(title ?: "")
        }
    }

    private fun String?.isPlainTitle(): Boolean = !isNullOrEmpty() && !URLUtil.isValidUrl(this)
}
