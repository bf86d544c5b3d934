/*
 * Hosts the snackbar sandbox screen: on attach it injects its dependencies, then builds its view
 * model with the snackbar layout and binding variable, and takes its theme from ThemeSelector.
 */
package com.ixtafen.sandbox.screens.snackbar

import android.content.Context
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector
import app.ui.binding3.ActionButtonBinding
import com.ixtafen.core.arch.BaseFragment
import app.injection.Injector
import javax.inject.Provider
import javax.inject.Inject
import injection.sandbox.SandboxSnackbarViewModel

class SandboxSnackbarFragment : BaseFragment<SandboxSnackbarViewModel, ActionButtonBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<SandboxSnackbarViewModel>

    val shouldRetain: Boolean = true
    override val themeId: Int?
        get() = ThemeSelector.selectedTheme

    override fun onAttach(context: Context) {
        // Must run before createViewModel, because viewModelProvider is lateinit and reading it
        // uninjected throws UninitializedPropertyAccessException.
        Injector.inject(this)

        createViewModel(
            LayoutIds.snackbarFragment,
            BR.viewModel,
            viewModelProvider::get
        )

        super.onAttach(context)
    }

}
