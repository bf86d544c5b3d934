/*
 * Hosts the permissions sandbox screen, which binds a PermissionStatusViewModel from the injected
 * provider to the permissions layout through BaseFragment.
 */
package com.ixtafen.sandbox.screens.permissions

import android.content.Context
import app.permission.ui.PermissionStatusViewModel
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector
import app.ui.binding3.ThreeButtonBindingBase
import com.ixtafen.core.arch.BaseFragment
import app.injection.Injector
import javax.inject.Provider
import javax.inject.Inject

class SandboxPermissionsFragment : BaseFragment<PermissionStatusViewModel, ThreeButtonBindingBase>() {
    val retainable = true

    @Inject lateinit var viewModelProvider: Provider<PermissionStatusViewModel>

    override fun onAttach(context: Context) {
        Injector.inject(this)
        // Binds to the BR.model variable id, unlike the screens that use BR.viewModel. Injection
        // on the line above must already have set the provider.
        createViewModel(LayoutIds.permissions, BR.model, PermissionsViewModelGetter(viewModelProvider))
        super.onAttach(context)
    }

    override val themeId get() = ThemeSelector.selectedTheme
}
