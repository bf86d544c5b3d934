/*
 * Base fragment that owns an AppWebView and wires it to its WebViewModel as the client callbacks.
 * It runs JavaScript in the view for WebScriptHost and mirrors the fragment lifecycle onto it.
 * Subclasses must call setupWebView before any lifecycle callback or script touches webView.
 */
package app.web

import android.webkit.ValueCallback
import androidx.databinding.ViewDataBinding
import com.ixtafen.core.arch.BaseFragment
import com.ixtafen.core.ui.web.AppWebView

abstract class BaseWebFragment<VM : WebViewModel<*>, B : ViewDataBinding> : BaseFragment<VM, B>(), WebScriptHost {

    protected lateinit var webView: AppWebView

    protected open fun setupWebView(webView: AppWebView) {
        this.webView = webView
        // The cast holds because VM is bounded by WebViewModel, which implements WebViewCallbacks.
        webView.setAppWebViewClient(viewModel as AppWebView.WebViewCallbacks)
    }

    override fun evaluateScript(script: String, callback: ((String) -> Unit)?) {
        timber.log.Timber.d("Evaluating JavaScript: %s", script)
        webView.evaluateJavascript(script, callback?.let { sam ->
            ValueCallback<String> { sam(it) }
        })
    }

    override fun onDestroyView() {
        webView.stopLoading()
        webView.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }
}
