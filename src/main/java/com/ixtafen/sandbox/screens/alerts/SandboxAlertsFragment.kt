/*
 * Sandbox alerts screen whose SandboxAlertViewModel comes from an injected provider and whose
 * theme follows ThemeSelector.
 */
package com.ixtafen.sandbox.screens.alerts

import android.content.Context
import com.ixtafen.core.arch.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import app.di.alerts.SandboxAlertViewModel
import app.ui.binding3.ScreenBinding
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector

class SandboxAlertsFragment : BaseFragment<SandboxAlertViewModel, ScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<SandboxAlertViewModel>

    val useSandboxRules: Boolean = true

    override val themeId: Int?
        get() = ThemeSelector.selectedTheme

    override fun onAttach(context: Context) {
        // Injection has to come first because viewModelProvider::get reads the lateinit provider
        // immediately; super.onAttach runs only after the view model exists.
        AndroidSupportInjection.inject(this)
        createViewModel(LayoutIds.sandboxAlerts, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

}
