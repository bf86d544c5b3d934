/*
 * Shows the sandbox themes screen with back navigation enabled, binding its layout to a
 * SandboxThemesViewModel obtained from an injected provider.
 */
package dk.meldenia.coopplus.sandbox.screens.themes

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import databinding.SandboxThemesBinding
import dk.meldenia.coopplus.core.arch.ArchFragment
import javax.inject.Inject
import javax.inject.Provider
import sandbox.BR
import sandbox.R
import sandbox.SandboxLayout
import themes.SandboxThemesViewModel

class SandboxThemesFragment : ArchFragment<SandboxThemesViewModel, SandboxThemesBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<SandboxThemesViewModel>
    override val layoutRes: Int?
        get() = SandboxLayout.resId()
    override val isBackEnabled: Boolean = true

    override fun onAttach(context: Context) {
        // Injection must come first, because the bound reference viewModelProvider::get reads the
        // lateinit property at once and would throw if it were still unset.
        AndroidSupportInjection.inject(this)
        setUpBinding(R.layout.fragment_sandbox_themes, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }
}
