/*
 * Base view model for web screens. It answers the AppWebView page callbacks by toggling a bound
 * loading flag, which turns true when a page starts and false when it finishes, so data-bound
 * views track each load. Subclasses override its open properties to set the start URL, title,
 * headers, back and close behaviour, and layout and theme resources.
 */
package app.web

import app.databinding.BR
import com.ixtafen.core.arch.DimensionResources
import com.ixtafen.core.arch.LayoutResources
import com.ixtafen.core.ui.web.AppWebView
import core.mvvm.BaseViewModel
import core.mvvm.bindField

abstract class WebViewModel<C> : BaseViewModel<C>(), AppWebView.WebViewCallbacks {

    /**
     * Bound to BR.loading, so layouts observing that id follow page load state.
     */
    private var pageLoading by bindField(false, BR.loading)

    val isPageLoading: Boolean
        get() = pageLoading

    protected fun setLoading(value: Boolean) {
        pageLoading = value
    }

    open val customTitle: String? get() = null
    abstract val startUrl: String
    open val errorLayoutResId: Int get() = LayoutResources.fourthLayoutRes
    open val closeAction: (() -> Unit)? get() = null
    open val backAction: (() -> Unit)? get() = null
    open val viewClientConfig: AppWebView.AbstractHelper? get() = null
    open val extraHeaders: Map<String, String>? get() = null
    open val isBackEnabled: Boolean get() = false
    /**
     * Follows isBackEnabled by default: with back disabled the button is shown, and with back
     * enabled it is hidden.
     */
    open val isBackButtonVisible: Boolean? get() = !isBackEnabled
    open val layoutResId: Int get() = DimensionResources.secondDimenRes
    open val themeResId: Int get() = LayoutResources.firstLayoutRes

    override fun shouldLoadPage(url: String?): Boolean {
        timber.log.Timber.d("Started page loading: %s", url)
        setLoading(true)
        return true
    }

    override fun onPageFinished2(url: String?) {
        timber.log.Timber.d("Finished page loading: %s", url)
        setLoading(false)
    }

    interface ScriptEvaluator {
        fun evaluateScript(script: String, callback: ((String) -> Unit)?)
    }
}
