/*
 * Shows an authentication page in a web view and forwards page events to an AuthViewModel. The
 * arguments from createArguments carry an AuthConfig, which sets up the view model on attach and
 * picks the tracking page, and a keyboard flag, which is read in onCreate and used once in
 * resetWebView after the view exists. Cookies are flushed when the view is destroyed.
 */
package com.ixtafen.auth.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.core.os.bundleOf
import app.extensions.requestFocusWithKeyboard
import app.menu.model.TrackingPage
import app.web.BaseWebFragment
import app.web.CallbackWebChromeClient
import app.web.WebViewCallback
import app.binding4.ToolbarWrapperBinding
import app.databinding.BR
import auth.AuthResourceIds
import auth.AuthEvents
import auth.mainTokenAudiences
import auth.mainTokenScopes
import com.ixtafen.core.auth.AuthConfig
import com.ixtafen.core.ui.web.AppWebView
import com.ixtafen.core.utils.InputModeLifecycleHelper
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import viewmodel.AuthViewModel

class AuthFragment : BaseWebFragment<AuthViewModel, ToolbarWrapperBinding>(), AuthViewModel.Callbacks {

    companion object {

        // arguments
        private const val ARG_AUTH_CONFIG = "arg.config"
        private const val ARG_AUTO_SHOW_KEYBOARD = "arg.auto_show_keyboard"

        fun createArguments(authConfig: AuthConfig, autoShowKeyboard: Boolean): Bundle =
            bundleOf(ARG_AUTH_CONFIG to authConfig,
                ARG_AUTO_SHOW_KEYBOARD to autoShowKeyboard)

    }

    @Inject
    lateinit var viewModelProvider: Provider<AuthViewModel>

    private var autoShowKeyboard: Boolean = false

    override val trackingInfo: TrackingPage
        get() = when {
            // Counts as main login only when both audiences and scopes equal the main token
            // values; missing arguments fall through to the new-token event.
            this.arguments?.authConfig?.isMainTokenConfig == true -> AuthEvents.authUserLoginEvent()
            else -> AuthEvents.authRequestNewTokenEvent()
        }

    override fun onAttach(context: Context) {
        // Injection comes first because the factory below reads viewModelProvider; the !! throws
        // if the fragment was created without arguments.
        AndroidSupportInjection.inject(this)
        createViewModel(AuthResourceIds.authDrawableId, BR.viewModel) {
            viewModelProvider.get().apply { this.setup(this@AuthFragment.arguments?.authConfig!!) }
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            this.autoShowKeyboard = it.autoShowKeyboard
        }
    }

    override fun setupWebView(webView: AppWebView) {
        super.setupWebView(webView)

        // With multiple windows enabled, the WebView asks its chrome client about new windows
        // instead of loading them in place.
        webView.settings.setSupportMultipleWindows(true)

        webView.webChromeClient = CallbackWebChromeClient(object: WebViewCallback() {
            override fun onTitleReceived(title: String) {
                viewModel.onTitleChanged(title)
            }

            override fun handleWindowLink(data: String?): Boolean {
                viewModel.onWindowLinkOpened(data)
                // The link is reported to the view model, but the base class still decides whether
                // it is handled.
                return super.handleWindowLink(data)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Writes cookies set by the login pages to persistent storage so they outlast the process.
        CookieManager.getInstance().flush()
    }

    fun handlesBackNavigation(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so the resize input mode follows this view rather than the
        // whole fragment.
        viewLifecycleOwner.lifecycle.addObserver(
                InputModeLifecycleHelper(activity?.window, InputModeLifecycleHelper.Mode.ADJUST_RESIZE)
        )

        setupWebView(binding.toolbarCard.webView)
        resetWebView()

    }

    fun resetWebView() {
        // The flag is cleared after first use, so later calls do not reopen the keyboard; it is
        // read again from the arguments only in onCreate.
        if (autoShowKeyboard) {
            binding.toolbarCard.webView.requestFocusWithKeyboard()
            autoShowKeyboard = false
        }
    }

    private val Bundle.authConfig: AuthConfig
        get() = getParcelable(ARG_AUTH_CONFIG)!!

    private val Bundle.autoShowKeyboard: Boolean
        get() = getBoolean(ARG_AUTO_SHOW_KEYBOARD, false)

    private val AuthConfig.isMainTokenConfig: Boolean
        get() = audiences == mainTokenAudiences && scopes == mainTokenScopes

}
