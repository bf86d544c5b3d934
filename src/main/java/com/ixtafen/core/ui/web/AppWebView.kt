package com.ixtafen.core.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.NestedScrollingChild
import app.browser.NestedScrollTouchHandler
import logging.AppLogger
import resources.R

@SuppressLint("SetJavaScriptEnabled")
class AppWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr),
    NestedScrollingChild {
    /**
     * Non-null only between attach and detach and only when delegateEnabled is true; every
     * nested-scroll override falls back to false or a no-op while it is null.
     */
    private var nestedDelegate: NestedScrollTouchHandler? = null
    private var delegateEnabled: Boolean = false

    init {
        settings.allowContentAccess = true
        settings.allowFileAccess = true
        settings.loadsImagesAutomatically = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.pluginState = WebSettings.PluginState.ON
        @Suppress("DEPRECATION")
        settings.mediaPlaybackRequiresUserGesture = false
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true

        context.obtainStyledAttributes(
            attrs,
            R.styleable.AppWebView,
            defStyleAttr,
            0
        ).apply {
            // Read once at construction, so the choice between delegated and built-in nested
            // scrolling cannot change at runtime.
            delegateEnabled = getBoolean(R.styleable.AppWebView_delegateNestedScrolling, false)
            recycle()
        }
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return if (delegateEnabled) {
            nestedDelegate?.dispatchNestedFling(velocityX, velocityY, consumed) ?: false
        } else {
            super.dispatchNestedFling(velocityX, velocityY, consumed)
        }
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return if (delegateEnabled) {
            nestedDelegate?.dispatchNestedPreFling(velocityX, velocityY) ?: false
        } else {
            super.dispatchNestedPreFling(velocityX, velocityY)
        }
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return if (delegateEnabled) {
            nestedDelegate?.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow) ?: false
        } else {
            super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
        }
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return if (delegateEnabled) {
            nestedDelegate?.dispatchNestedScroll(
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow
            ) ?: false
        } else {
            super.dispatchNestedScroll(
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow
            )
        }
    }

    override fun hasNestedScrollingParent(): Boolean {
        return if (delegateEnabled) {
            nestedDelegate?.hasNestedScrollingParent() ?: false
        } else {
            super.hasNestedScrollingParent()
        }
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return if (delegateEnabled) {
            nestedDelegate?.isNestedScrollingEnabled() ?: false
        } else {
            super.isNestedScrollingEnabled()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (delegateEnabled) {
            nestedDelegate = NestedScrollTouchHandler(this)
            // Called after the delegate exists so the override forwards the flag to the delegate
            // rather than dropping it.
            setNestedScrollingEnabled(true)
        } else {
            nestedDelegate = null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        nestedDelegate = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (delegateEnabled) {
            // While detached with delegation on, touches are consumed by neither the delegate nor
            // WebView and the method returns false.
            nestedDelegate?.handleTouchEvent(event) { super.onTouchEvent(event) } ?: false
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        if (delegateEnabled) {
            nestedDelegate?.setNestedScrollingEnabled(enabled)
        } else {
            super.setNestedScrollingEnabled(enabled)
        }
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return if (delegateEnabled) {
            nestedDelegate?.startNestedScroll(axes) ?: false
        } else {
            super.startNestedScroll(axes)
        }
    }

    override fun stopNestedScroll() {
        if (delegateEnabled) {
            nestedDelegate?.stopNestedScroll()
        } else {
            super.stopNestedScroll()
        }
    }

    fun setAppWebViewClient(client: WebViewCallbacks) {
        // Replaces any WebViewClient set before; the redirect state starts fresh with each new
        // client.
        webViewClient = AppWebViewClient(client)
    }

    /**
     * Enables/Disables Javascript for this WebView.
     *
     */
    fun setJavaScriptEnabled(enable: Boolean) {
        settings.javaScriptEnabled = enable
    }

    abstract class AbstractHelper {
    }

    interface WebViewCallbacks {
        fun shouldLoadPage(url: String?): Boolean

        fun onPageFinished2(url: String?)

        fun onHttpAuthRequest(handler: HttpAuthHandler, host: String, realm: String) {}

        fun shouldOverrideUrl(url: String): Boolean {
            return false
        }

        fun onHttpError(url: String, errorCode: Int, method: String, message: String) {}

        fun onMainFrameHttpError(url: String, errorCode: Int, method: String, message: String) {}
    }

    /**
     * Tracks whether a finished page came from a redirect: shouldOverrideUrlLoading after
     * onPageStarted sets redirected, and onPageFinished clears it. Every page finish scrolls the
     * view to the top and then notifies the listener.
     */
    open class AppWebViewClient constructor(private val listener: WebViewCallbacks) : WebViewClient() {
        private var redirected: Boolean = false
        private var pendingLoad: Boolean = true
        override fun onPageFinished(webView: WebView, url: String) {
            // A finish without a redirect marks the client as idle again, so the next URL override
            // counts as a fresh navigation instead of a redirect.
            if (!redirected) {
                pendingLoad = true
            }

            if (pendingLoad && !redirected) {
                // Do nothing
            } else {
                redirected = false
            }

            webView.scrollTo(0, 0)
            listener.onPageFinished2(url)
        }

        override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
            // Cleared at page start so that any URL override before the page finishes counts as a
            // redirect.
            pendingLoad = false
            if (!listener.shouldLoadPage(url)) {
                // Stopping happens after loading has already started; the page can flash briefly
                // before it stops.
                webView.stopLoading()
            }
        }

        override fun onReceivedHttpError(
            webView: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(webView, request, errorResponse)

            val url = request.url.toString()
            val requestMethod = request.method
            val errorCode = errorResponse.statusCode
            val errorMessage = errorResponse.reasonPhrase
            // The body stream is read here, so the second read below usually returns an empty
            // string.
            val errorDescription = errorResponse.data?.bufferedReader()?.readText()

            AppLogger.warn("WebView URL load failed: %s %s - %s: %s", errorCode, requestMethod, url, "$errorMessage / $errorDescription")
            // The request URL is compared with the WebView's current URL to decide whether the
            // failure belongs to the main document or to a subresource.
            if (url == webView.url) {
                val mainFrameErrorBody = errorResponse.data?.bufferedReader()?.readText()
                AppLogger.error("WebView URL error detected on %s: %s", url, mainFrameErrorBody)

                listener.onMainFrameHttpError(url, errorCode, requestMethod, "$errorMessage / $errorDescription")
            } else {
                listener.onHttpError(url, errorCode, requestMethod, "$errorMessage / $errorDescription")
            }
        }

        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            // An override that comes while a load is still in progress counts as a redirect.
            if (!pendingLoad) {
                redirected = true
            }
            pendingLoad = false

            return listener.shouldOverrideUrl(url)
        }

        override fun onReceivedHttpAuthRequest(
            webView: WebView,
            handler: HttpAuthHandler,
            host: String,
            realm: String
        ) {
            listener.onHttpAuthRequest(handler, host, realm)
        }
    }
}
