/*
 * Shows the developer configuration screen with a DevConfigViewModel from an injected provider.
 * Unlike the sandbox screens beside it, it does not override themeId, so it keeps BaseFragment's
 * own theme instead of ThemeSelector's.
 */
package com.ixtafen.sandbox.screens.devconfig

import android.content.Context
import app.ui.binding3.ToolbarDialogBinding
import com.ixtafen.core.arch.BaseFragment
import dagger.android.support.AndroidSupportInjection
import app.di.devconfig.DevConfigViewModel
import javax.inject.Inject
import javax.inject.Provider
import app.databinding.BR
import app.sandbox.LayoutIds

class DevConfigFragment : BaseFragment<DevConfigViewModel, ToolbarDialogBinding>() {

    @Inject lateinit var viewModelProvider: Provider<DevConfigViewModel>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        createViewModel(LayoutIds.devConfig, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    fun isSandboxScreen() = true

}
