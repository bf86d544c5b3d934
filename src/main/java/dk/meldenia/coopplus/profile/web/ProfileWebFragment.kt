/*
 * Shows the profile in a web view and copies the page's current URL and title into
 * ProfileViewModel. onAttach injects dependencies and registers the view model factory before
 * calling super. onViewCreated ties a resize input-mode observer to the view lifecycle, then
 * installs a chrome client that forwards URL and title changes to the view model.
 */
package dk.meldenia.coopplus.profile.web

import android.content.Context
import android.os.Bundle
import android.view.View
import bindings.WebFragmentBinding
import dk.meldenia.coopplus.core.ui.web.CoopWebView
import dk.meldenia.coopplus.core.utils.InputModeLifecycleHelper
import injection.Injector
import javax.inject.Inject
import profilemodel.ProfileViewModel
import profileres.ProfileIds
import profileres.ProfileTags
import providers.ViewModelProvider
import webui.BaseWebFragment
import webui.CoopWebChromeClient
import webui.WebChromeCallback

/**
 * Fragment to display user profile in a WebView
 */
class ProfileWebFragment
    : BaseWebFragment<ProfileViewModel, WebFragmentBinding>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<ProfileViewModel>

    override val supportsBack: Boolean = true

    override fun setupWebView(webView: CoopWebView) {
        super.setupWebView(webView)

        // With multiple windows enabled, WebView sends new-window requests to the chrome client's
        // onCreateWindow instead of loading them in this view.
        baseWebView.settings.setSupportMultipleWindows(true)

        baseWebView.setWebChromeClient(CoopWebChromeClient(object : WebChromeCallback() {
            override fun onUrlChanged(url: String?): Boolean {
                viewModel.updateUrl(url)
                return super.onUrlChanged(url)
            }

            override fun onTitleChanged(title: String) {
                viewModel.updateTitle(title)
            }
        }))
    }

    override fun onAttach(context: Context) {
        // Injection must come first because the factory lambda reads the lateinit
        // viewModelProvider, which throws if it is read before being set.
        Injector.inject(this)
        registerViewModel(ProfileIds.profileScreen, ProfileTags.viewModel) { viewModelProvider.get() }
        return super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (lifecycleActivity?.window).let { window ->
            viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(window,
                InputModeLifecycleHelper.Mode.ADJUST_RESIZE))
        }

        // Runs after super.onViewCreated so that binding and its web view already exist.
        setupWebView(binding.base.webView)
    }
}
