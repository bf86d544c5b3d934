/*
 * Registers the sandbox alerts screen, obtaining its view model through an injected provider, and
 * sets the shared sandbox title and the back-stack flag.
 */
package dk.meldenia.coopplus.sandbox.screens.alerts

import android.content.Context
import dk.meldenia.coopplus.core.arch.ArchFragment
import injection.Injector
import javax.inject.Inject
import providers.ViewModelProvider
import sandbox.SandboxIds
import sandbox.SandboxModules
import sandbox.SandboxTitles
import sandboxalerts.SandboxAlertsViewModel
import sandboxbindings.SandboxAlertsBinding

class SandboxAlertsFragment : ArchFragment<SandboxAlertsViewModel, SandboxAlertsBinding>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<SandboxAlertsViewModel>

    override fun onAttach(context: Context) {
        Injector.inject(this)
        // viewModelProvider::get is bound here, so Injector.inject must already have set the
        // lateinit field; otherwise Kotlin throws UninitializedPropertyAccessException when this
        // reference is created.
        registerScreen(
            id = SandboxIds.ALERTS,
            module = SandboxModules.DEFAULT,
            viewModel = viewModelProvider::get
        )
        super.onAttach(context)
    }

    override fun getTitleResId(): Int? = SandboxTitles.Default.get()

    override val isBackStackEnabled: Boolean = true
}
