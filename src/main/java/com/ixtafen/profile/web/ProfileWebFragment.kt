/*
 * Shows a profile page in a toolbar-wrapped web view backed by an injected presenter. onAttach
 * injects and registers the presenter factory; onViewCreated adds a keyboard resize observer and
 * configures the web view, whose chrome client passes page titles and new-window links to the
 * presenter.
 */
package com.ixtafen.profile.web

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ixtafen.core.ui.web.AppWebView
import com.ixtafen.core.utils.InputModeLifecycleHelper
import app.binding4.ToolbarWrapperBinding
import javax.inject.Inject
import app.profile.ProfileNavigation
import profile.DimensionValues
import profile.ProfileResourceIds
import profile.ProfileWebViewPresenter
import app.menu.model.TrackingPage
import app.web.BaseWebFragment
import app.web.CallbackWebChromeClient
import app.web.WebViewCallback
import dagger.android.support.AndroidSupportInjection
import javax.inject.Provider

class ProfileWebFragment : BaseWebFragment<ProfileWebViewPresenter, ToolbarWrapperBinding>() {
  override val trackingInfo: TrackingPage
    get() = ProfileNavigation.getProfileItem()

  @Inject
  lateinit var viewModelProvider: Provider<ProfileWebViewPresenter>
  val isFlagEnabled: Boolean = true

  override fun onAttach(context: Context) {
    // Must run first: the bound reference viewModelProvider::get reads the lateinit field when it
    // is built, which throws if injection has not set it.
    AndroidSupportInjection.inject(this)
    createViewModel(
      ProfileResourceIds.profileLayoutId,
      DimensionValues.dimenLarge,
      viewModelProvider::get
    )
    super.onAttach(context)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Tied to the view lifecycle; window is null if no activity is attached.
    viewLifecycleOwner.lifecycle.apply {
      addObserver(
        InputModeLifecycleHelper(
          window = activity?.window,
          mode = InputModeLifecycleHelper.Mode.ADJUST_RESIZE
        )
      )
    }
    val appWebView = binding.toolbarCard.webView
    setupWebView(appWebView)
  }

  override fun setupWebView(webView: AppWebView) {
    super.setupWebView(webView)
    val settings = this.webView.settings
    // With multiple windows supported, links that ask for a new window go to the chrome client
    // instead of loading in this view.
    settings.setSupportMultipleWindows(true)
    this.webView.setWebChromeClient(
      CallbackWebChromeClient(
        object : WebViewCallback() {

          override fun onTitleReceived(title: String) {
            viewModel.title = title
          }

          // Opens the link through the presenter; the base callback still decides the return
          // value.
          override fun handleWindowLink(url: String?): Boolean {
            viewModel.openExternalUrl(url)
            return super.handleWindowLink(url)
          }
        }
      )
    )
  }
}
