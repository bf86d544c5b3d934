/*
 * Sandbox screen that shows the text-appearance layout with a plain DefaultViewModel under the
 * theme chosen in ThemeSelector. onAttach injects dependencies before it creates the view model
 * and before it calls super.
 */
package com.ixtafen.sandbox.screens

import android.content.Context
import app.di2.DialogManager
import com.ixtafen.core.arch.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import core.mvvm.DefaultViewModel
import app.ui.binding3.AbstractBinding
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector

class SandboxTextAppearancesFragment : BaseFragment<DefaultViewModel, AbstractBinding>() {

    @Inject
    lateinit var textAppearanceProvider: DialogManager

    val useSandboxRules: Boolean = true

    override val themeId: Int?
        get() = ThemeSelector.selectedTheme

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        createViewModel(LayoutIds.sandboxTextAppearances, BR.viewModel) { DefaultViewModel() }
        super.onAttach(context)
    }

}
