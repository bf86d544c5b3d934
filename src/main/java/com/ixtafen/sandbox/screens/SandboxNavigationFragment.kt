/*
 * Sandbox screen whose buttons each hand one fixed request to the injected Navigator: opening
 * pages and videos by URL, dialing a number, composing an email, showing Wi-Fi settings or sharing
 * text. The Navigator decides how each request is carried out, and this fragment only wires
 * buttons to those calls once the view exists. Injection in onAttach has to finish before any
 * click, since every handler reads externalNavigator.
 */
package com.ixtafen.sandbox.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixtafen.core.arch.BaseFragment
import dagger.android.support.AndroidSupportInjection
import app.navigation4.IntentDestination
import app.navigation4.SettingsDestination
import javax.inject.Inject
import core.mvvm.DefaultViewModel
import app.navigation3.Navigator
import app.ui.binding3.GeneratedBindingBase
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector

class SandboxNavigationFragment : BaseFragment<DefaultViewModel, GeneratedBindingBase>() {

    @Inject
    lateinit var externalNavigator: Navigator

    val useSandboxRules: Boolean = true

    override val themeId: Int?
        get() = ThemeSelector.selectedTheme

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // The layout needs no injected view model, so a plain DefaultViewModel is built in place.
        createViewModel(LayoutIds.sandboxNavigation, BR.viewModel) { DefaultViewModel() }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.openCernButton.setOnClickListener { onOpenCernClick(it) }
        binding.openGoogleInAppButton.setOnClickListener { onOpenGoogleInAppClick(it) }
        binding.openGoogleButton.setOnClickListener { onOpenGoogleClick(it) }
        binding.playHostedVideoButton.setOnClickListener { onPlayHostedVideoClick(it) }
        binding.playYoutubeButton.setOnClickListener { onPlayYoutubeClick(it) }
        binding.playDropboxVideoButton.setOnClickListener { onPlayDropboxVideoClick(it) }
        binding.dialNumberButton.setOnClickListener { onDialNumberClick(it) }
        binding.emailButton.setOnClickListener { onEmailClick(it) }
        binding.wifiSettingsButton.setOnClickListener { onOpenWifiSettingsClick(it) }
        binding.shareButton.setOnClickListener { onShareClick(it) }
    }

    private fun onOpenCernClick(view: View) {
        externalNavigator.openUrl("http://info.cern.ch/")
    }

    /**
     * Same address as onOpenGoogleClick, but this call passes true as the second openUrl argument,
     * while every other openUrl call here leaves it out.
     */
    private fun onOpenGoogleInAppClick(view: View) {
        externalNavigator.openUrl("https://google.com", true)
    }

    private fun onOpenGoogleClick(view: View) {
        externalNavigator.openUrl("https://google.com")
    }

    private fun onPlayHostedVideoClick(view: View) {
        externalNavigator.openUrl("https://media.example/contentmedia/sample-video.mp4")
    }

    private fun onPlayYoutubeClick(view: View) {
        externalNavigator.openUrl("https://youtu.be/y8OtzJtp-EM")
    }

    private fun onPlayDropboxVideoClick(view: View) {
        externalNavigator.openUrl("https://www.dropbox.com/s/90xqoxl9kw0azn2/Video_001.mp4")
    }

    private fun onDialNumberClick(view: View) {
        externalNavigator.openPhone("123456")
    }

    private fun onEmailClick(view: View) {
        externalNavigator.openEmail("user@mail.example")
    }

    private fun onOpenWifiSettingsClick(view: View) {
        // Settings and share requests go through navigateTo with a destination object instead of
        // the openUrl, openPhone or openEmail helpers.
        externalNavigator.navigateTo(SettingsDestination.WifiSettingsDestination)
    }

    private fun onShareClick(view: View) {
        // Builds a plain-text ACTION_SEND intent that carries the text in EXTRA_TEXT; wrapping it
        // in IntentDestination leaves launching it to the navigator, not the fragment.
        val intent = Intent(android.content.Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(android.content.Intent.EXTRA_TEXT, "Text to share")

        externalNavigator.navigateTo(IntentDestination(intent))
    }
}
