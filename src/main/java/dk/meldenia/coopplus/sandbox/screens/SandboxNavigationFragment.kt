/*
 * Sandbox screen that hands fixed demo requests to an injected ExternalNavigator: opening web and
 * video addresses, dialling a number, composing an email, navigating to a demo destination and
 * sharing text. onAttach injects fields and registers the screen with a fresh SandboxViewModel
 * before the base attach runs, and onViewCreated binds one click handler per button. Every handler
 * ignores the clicked view and makes a single navigator call with a hard-coded argument.
 */
package dk.meldenia.coopplus.sandbox.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import destinations.Destination
import destinations.ShareRequest
import dk.meldenia.coopplus.core.arch.ArchFragment
import injection.Injector
import javax.inject.Inject
import navigation.ExternalNavigator
import sandbox.SandboxIds
import sandbox.SandboxModules
import sandbox.SandboxTitles
import sandboxbindings.SandboxNavigationBinding
import viewmodels.SandboxViewModel

class SandboxNavigationFragment : ArchFragment<SandboxViewModel, SandboxNavigationBinding>() {

    override fun onAttach(context: Context) {
        Injector.inject(this)
        // viewModel is a lambda, so each time it is invoked it builds a new SandboxViewModel
        // instead of reading an injected provider.
        registerScreen(
            id = SandboxIds.NAVIGATION,
            module = SandboxModules.DEFAULT,
            viewModel = { SandboxViewModel() }
        )
        super.onAttach(context)
    }

    override val isBackStackEnabled: Boolean = true

    override fun getTitleResId(): Int? = SandboxTitles.Default.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Method references put off any use of externalNavigator until a click; the field is
        // lateinit, so a click before it is set would throw UninitializedPropertyAccessException.
        binding.cernButton.setOnClickListener(::openCernLink)
        binding.googleButton.setOnClickListener(::openGoogleLink)
        binding.videoButton.setOnClickListener(::openVideoLink)
        binding.youtubeButton.setOnClickListener(::openYoutubeLink)
        binding.dropboxButton.setOnClickListener(::openDropboxVideo)
        binding.dialButton.setOnClickListener(::dialDemoNumber)
        binding.emailButton.setOnClickListener(::composeDemoEmail)
        binding.openDemoButton.setOnClickListener(::openDemoScreen)
        binding.shareButton.setOnClickListener(::shareText)
    }

    @Inject
    lateinit var externalNavigator: ExternalNavigator

    private fun openCernLink(@Suppress("UNUSED_PARAMETER") view: View) {
        externalNavigator.openUrl("http://info.cern.ch/")
    }

    private fun openGoogleLink(@Suppress("UNUSED_PARAMETER") view: View) {
        externalNavigator.openUrl("https://google.com")
    }

    private fun openVideoLink(@Suppress("UNUSED_PARAMETER") view: View) {
        externalNavigator.openUrl("https://media.example/contentmedia/sample-video.mp4")
    }

    private fun openYoutubeLink(@Suppress("UNUSED_PARAMETER") view: View) {
        externalNavigator.openUrl("https://youtu.be/y8OtzJtp-EM")
    }

    private fun openDropboxVideo(@Suppress("UNUSED_PARAMETER") view: View) {
        externalNavigator.openUrl("https://files.example/s/sample/Video_001.mp4")
    }

    private fun dialDemoNumber(@Suppress("UNUSED_PARAMETER") view: View) {
        externalNavigator.dialNumber("123456")
    }

    private fun composeDemoEmail(@Suppress("UNUSED_PARAMETER") view: View) {
        externalNavigator.composeEmail("someone@mail.example")
    }

    private fun openDemoScreen(@Suppress("UNUSED_PARAMETER") view: View) {
        externalNavigator.navigate(Destination.Demo)
    }

    private fun shareText(@Suppress("UNUSED_PARAMETER") view: View) {
        // Builds an implicit ACTION_SEND intent with a plain-text MIME type and the text in
        // EXTRA_TEXT, with no target component or package set. ShareRequest then routes it through
        // the same navigator as the other buttons.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "Text to share")
        }
        externalNavigator.navigate(ShareRequest(shareIntent))
    }
}
