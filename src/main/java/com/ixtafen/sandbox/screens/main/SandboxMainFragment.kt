/*
 * Hosts the main sandbox menu screen, which binds a SandboxMainViewModel from the injected
 * provider to the main layout through BaseFragment.
 */
package com.ixtafen.sandbox.screens.main

import android.content.Context
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector
import app.ui.binding3.MenuBindingBase
import com.ixtafen.core.arch.BaseFragment
import app.injection.Injector
import javax.inject.Provider
import javax.inject.Inject
import main.SandboxMainViewModel

class SandboxMainFragment : BaseFragment<SandboxMainViewModel, MenuBindingBase>() {
    val retainable = true

    @Inject lateinit var viewModelProvider: Provider<SandboxMainViewModel>

    override fun onAttach(context: Context) {
        // Must run first, because the getter reads the lateinit provider when it is built.
        Injector.inject(this)
        createViewModel(LayoutIds.main, BR.viewModel, MainViewModelGetter(viewModelProvider))
        super.onAttach(context)
    }

    override val themeId get() = ThemeSelector.selectedTheme
}
