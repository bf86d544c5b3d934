/*
 * Hosts the themes sandbox screen with a SettingsToggleViewModel: on attach it injects its
 * dependencies, then builds the view model with the themes layout and binding variable, and takes
 * its theme from ThemeSelector.
 */
package com.ixtafen.sandbox.screens.themes

import android.content.Context
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector
import app.themes.SettingsToggleViewModel
import app.ui.binding3.AbstractCheckBoxBinding
import com.ixtafen.core.arch.BaseFragment
import javax.inject.Provider
import app.injection.Injector
import javax.inject.Inject

class SandboxThemesFragment : BaseFragment<SettingsToggleViewModel, AbstractCheckBoxBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<SettingsToggleViewModel>

    val shouldRetain: Boolean = true
    override val themeId: Int?
        get() = ThemeSelector.selectedTheme

    override fun onAttach(context: Context) {
        // Must run before createViewModel, because viewModelProvider is lateinit and reading it
        // uninjected throws UninitializedPropertyAccessException.
        Injector.inject(this)

        createViewModel(
            LayoutIds.themesFragment,
            BR.viewModel,
            viewModelProvider::get
        )

        super.onAttach(context)
    }

}
