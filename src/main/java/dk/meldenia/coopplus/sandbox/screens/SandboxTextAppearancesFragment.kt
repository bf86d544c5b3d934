/*
 * Registers a sandbox text-appearances screen with a freshly built SandboxViewModel, gives it the
 * shared sandbox title and enables the back stack; it adds no view logic of its own.
 */
package dk.meldenia.coopplus.sandbox.screens

import android.content.Context
import dk.meldenia.coopplus.core.arch.ArchFragment
import injection.Injector
import javax.inject.Inject
import sandbox.SandboxIds
import sandbox.SandboxModules
import sandbox.SandboxTitles
import sandboxbindings.SandboxTextBinding
import textappearance.TextAppearanceProvider
import viewmodels.SandboxViewModel

class SandboxTextAppearancesFragment : ArchFragment<SandboxViewModel, SandboxTextBinding>() {

    override fun onAttach(context: Context) {
        // Runs before registration and before super.onAttach, so fields such as
        // textAppearanceProvider are injected ahead of the base class's attach logic.
        Injector.inject(this)
        registerScreen(
            id = SandboxIds.TEXT_APPEARANCES,
            module = SandboxModules.DEFAULT,
            viewModel = { SandboxViewModel() }
        )
        super.onAttach(context)
    }

    override fun getTitleResId(): Int? = SandboxTitles.Default.get()

    @Inject
    lateinit var textAppearanceProvider: TextAppearanceProvider

    override val isBackStackEnabled: Boolean = true
}
