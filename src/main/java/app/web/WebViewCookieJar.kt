/*
 * Shares cookies between OkHttp and the WebView's CookieManager. For each request it reads the
 * cookie string, and it writes response cookies back, then flushes them to storage.
 */
package app.web

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class WebViewCookieJar : CookieJar {

    override fun loadForRequest(url: HttpUrl): List<Cookie> =
        CookieManager.getInstance().getCookie(url.toString())
            ?.split(";")
            ?.mapNotNull { Cookie.parse(url, it) }
            ?: emptyList()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for (cookie in cookies) {
            CookieManager.getInstance().setCookie(url.toString(), cookie.toString())
        }
        CookieManager.getInstance().flush()
    }
}
