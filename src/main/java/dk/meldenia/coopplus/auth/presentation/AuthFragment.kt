/*
 * Shows a web page in a fragment and forwards its events to AuthViewModel. The bundle from
 * createArguments holds an AuthConfig and a keyboard flag. onAttach injects and registers a view
 * model whose factory reads the config, onCreate reads the flag, and onViewCreated sets the input
 * mode and configures the web view. Titles and new-window URLs reach the view model through the
 * chrome client.
 */
package dk.meldenia.coopplus.auth.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.core.os.bundleOf
import db.AuthLayoutIds
import db.ScopeIds
import dd.CoopWebChromeClient
import dd.WebChromeListener
import dd.WebViewFragment
import dk.meldenia.coopplus.core.auth.AuthConfig
import dk.meldenia.coopplus.core.ui.web.CoopWebView
import dk.meldenia.coopplus.core.utils.InputModeLifecycleHelper
import hb.AuthViewModel
import javax.inject.Inject
import lk.ViewModelProvider
import qc.AuthBinding
import za.Injector
import ze.WebViewUtils

class AuthFragment : WebViewFragment<AuthViewModel, AuthBinding>(), AuthViewModel.Listener {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<AuthViewModel>

    /**
     * Set in onCreate; releaseWebView releases only while this is true, then clears it, so later
     * calls do nothing.
     */
    private var autoShowKeyboard = false

    companion object {
        private const val ARG_AUTH_CONFIG = "arg.config"
        private const val ARG_AUTO_SHOW_KEYBOARD = "arg.auto_show_keyboard"

        fun createArguments(authConfig: AuthConfig, autoShowKeyboard: Boolean): Bundle {
            return bundleOf(
                ARG_AUTH_CONFIG to authConfig,
                ARG_AUTO_SHOW_KEYBOARD to autoShowKeyboard
            )
        }
    }

    /**
     * Throws if the bundle has no AuthConfig under ARG_AUTH_CONFIG.
     */
    private fun parseAuthConfig(args: Bundle) = args.getParcelable<AuthConfig>(ARG_AUTH_CONFIG)!!

    private fun readAutoShowKeyboard(args: Bundle) = args.getBoolean(ARG_AUTO_SHOW_KEYBOARD, false)

    override fun setupWebView(webView: CoopWebView) {
        super.setupWebView(webView)

        // Lets WebView call the chrome client's onCreateWindow when the page opens a new window.
        this.webView.settings.setSupportMultipleWindows(true)
        this.webView.webChromeClient = CoopWebChromeClient(object : WebChromeListener() {
            override fun onCreateWindow(loginUrl: String?): Boolean {
                // The URL goes to the view model first, while the return value still comes from
                // the base listener.
                viewModel.onUrlLoaded(loginUrl)
                return super.onCreateWindow(loginUrl)
            }

            override fun onReceivedTitle(title: String) {
                viewModel.onTitleChanged(title)
            }
        })
    }

    override fun releaseWebView() {
        if (autoShowKeyboard) {
            WebViewUtils.release(binding.base.webView)
            autoShowKeyboard = false
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs first because the factory below reads viewModelProvider. The factory
        // throws if arguments or the config are missing.
        Injector.inject(this)
        registerViewModel(
            layoutId = AuthLayoutIds.authFragment,
            scopeId = ScopeIds.viewModel,
            factory = {
                viewModelProvider.get().apply { authConfig = arguments?.let { parseAuthConfig(it) }!! }
            }
        )
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the current value, false at first, is kept, and a bundle without the
        // key also gives false.
        autoShowKeyboard = arguments?.run { readAutoShowKeyboard(this) } ?: autoShowKeyboard
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Persists cookies set by the page to storage when the view is torn down.
        CookieManager.getInstance().flush()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(
            InputModeLifecycleHelper(
                window = lifecycleActivity?.window,
                mode = InputModeLifecycleHelper.Mode.ADJUST_RESIZE
            )
        )

        val webView = binding.base.webView
        setupWebView(webView)
    }

    override fun shouldHandleBack() = true
}
