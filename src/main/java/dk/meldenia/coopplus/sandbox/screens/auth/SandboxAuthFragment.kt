/*
 * Registers the sandbox authentication screen with a view model taken from an injected provider,
 * and enables the back stack under the shared sandbox title.
 */
package dk.meldenia.coopplus.sandbox.screens.auth

import android.content.Context
import dk.meldenia.coopplus.core.arch.ArchFragment
import injection.Injector
import javax.inject.Inject
import providers.ViewModelProvider
import sandbox.SandboxIds
import sandbox.SandboxModules
import sandbox.SandboxTitles
import sandboxauth.SandboxAuthViewModel
import sandboxbindings.SandboxAuthBinding

class SandboxAuthFragment : ArchFragment<SandboxAuthViewModel, SandboxAuthBinding>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<SandboxAuthViewModel>

    override fun onAttach(context: Context) {
        Injector.inject(this)
        // Order matters: inject, then register with the bound viewModelProvider::get reference,
        // then call super.onAttach. Binding the reference earlier would read an unset lateinit
        // field and throw.
        registerScreen(
            id = SandboxIds.AUTH,
            module = SandboxModules.DEFAULT,
            viewModel = viewModelProvider::get
        )
        super.onAttach(context)
    }

    override fun getTitleResId(): Int? = SandboxTitles.Default.get()

    override val isBackStackEnabled: Boolean = true
}
