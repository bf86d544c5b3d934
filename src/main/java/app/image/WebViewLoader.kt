/*
 * Loads a URL into a WebView after subscribing to the analytics component's resolve call, then
 * loads whichever URL it emits. A null URL does nothing. The headers, when given, are sent with
 * the load; otherwise the plain load is used.
 */
package app.image

import android.annotation.SuppressLint
import android.webkit.WebView
import com.ixtafen.core.ui.web.AppWebView
import core.serialization.CoreComponent
import timber.log.Timber

fun loadUrlWithHeaders(webView: WebView, url: String?, headers: Map<String, String>?) {
    url?.let {
        Timber.d("Loading WebView URL: %s with headers: %s", url, headers)

        CoreComponent.get().getAnalytics()
            .resolve(url)
            .subscribe { resolvedUrl ->
                if (headers == null) {
                    webView.loadUrl(resolvedUrl)
                } else {
                    webView.loadUrl(resolvedUrl, headers)
                }
            }
    }
}

@SuppressLint("JavascriptInterface")
fun setJavascriptBridge(webView: WebView, bridge: AppWebView.AbstractHelper?) {
}
