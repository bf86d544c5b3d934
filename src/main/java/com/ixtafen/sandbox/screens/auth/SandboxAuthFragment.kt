/*
 * Shows the sandbox auth screen, which binds a SandboxAuthViewModel from an injected provider and
 * takes its theme from ThemeSelector.
 */
package com.ixtafen.sandbox.screens.auth

import android.content.Context
import app.di.sandbox2.SandboxAuthViewModel
import app.ui.binding3.PaymentOptionsBinding
import com.ixtafen.core.arch.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector

class SandboxAuthFragment : BaseFragment<SandboxAuthViewModel, PaymentOptionsBinding>() {

    @Inject lateinit var viewModelProvider: Provider<SandboxAuthViewModel>

    override val themeId get() = ThemeSelector.selectedTheme

    override fun onAttach(context: Context) {
        // Must come first, because the bound reference viewModelProvider::get reads the lateinit
        // field when the reference is built, and without injection the next line would throw.
        AndroidSupportInjection.inject(this)
        createViewModel(LayoutIds.sandboxAuth, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    fun isSandboxScreen(): Boolean = true
}
