/*
 * Shows the sandbox banners screen, binding a SandboxBannersViewModel into the layout under the
 * BR.model variable rather than BR.viewModel.
 */
package com.ixtafen.sandbox.screens.banners

import android.content.Context
import app.sandbox.banners.SandboxBannersViewModel
import app.ui.binding3.FormBinding2
import com.ixtafen.core.arch.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector

class SandboxBannersFragment : BaseFragment<SandboxBannersViewModel, FormBinding2>() {

    @Inject lateinit var viewModelProvider: Provider<SandboxBannersViewModel>

    /**
     * This is a getter, not a stored value, so ThemeSelector.selectedTheme is read again on each
     * access and a later change shows up on the next read.
     */
    override val themeId get() = ThemeSelector.selectedTheme

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        createViewModel(LayoutIds.banners, BR.model, viewModelProvider::get)
        super.onAttach(context)
    }

    fun isSandboxScreen(): Boolean = true
}
