/*
 * Shows the sandbox data screen. In onAttach, after injection, it creates a SandboxDataViewModel
 * from the provider and binds it to the dataHolder layout under BR.viewModel.
 */
package com.ixtafen.sandbox.screens.data

import android.content.Context
import app.ui.binding3.CheckBoxPairBindingBase
import com.ixtafen.core.arch.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector
import sandbox.data.SandboxDataViewModel

class SandboxDataHolderFragment : BaseFragment<SandboxDataViewModel, CheckBoxPairBindingBase>() {

    @Inject lateinit var viewModelProvider: Provider<SandboxDataViewModel>

    override val themeId get() = ThemeSelector.selectedTheme

    override fun onAttach(context: Context) {
        // Fills viewModelProvider; the next line reads that lateinit field, which would throw
        // UninitializedPropertyAccessException if this had not run.
        AndroidSupportInjection.inject(this)
        createViewModel(LayoutIds.dataHolder, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    fun isSandboxScreen(): Boolean = true
}
