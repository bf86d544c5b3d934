/*
 * Shows the sandbox hint screen, using a HintPresenter as its view model and an
 * AbstractSixButtonBinding as its layout binding, with the theme from ThemeSelector.
 */
package com.ixtafen.sandbox.screens.hint

import android.content.Context
import app.ui.binding3.AbstractSixButtonBinding
import com.ixtafen.core.arch.BaseFragment
import dagger.android.support.AndroidSupportInjection
import app.di.sandbox.HintPresenter
import javax.inject.Inject
import javax.inject.Provider
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector

class SandboxHintFragment : BaseFragment<HintPresenter, AbstractSixButtonBinding>() {

    @Inject lateinit var viewModelProvider: Provider<HintPresenter>

    override val themeId get() = ThemeSelector.selectedTheme

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // Only a bound reference is passed, so no HintPresenter is obtained on this line; one is
        // obtained only if createViewModel calls the reference.
        createViewModel(LayoutIds.hint, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    fun isSandboxScreen(): Boolean = true
}
