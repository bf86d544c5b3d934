/*
 * Shows the sandbox features screen. A MockFeatureListModel from the injected provider is bound
 * under BR.viewModel to the features layout, and the theme comes from ThemeSelector.
 */
package com.ixtafen.sandbox.screens.features

import android.content.Context
import app.ui.binding3.AbstractBarrierListBinding
import com.ixtafen.core.arch.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import dortara.MockFeatureListModel
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector

class SandboxFeaturesFragment : BaseFragment<MockFeatureListModel, AbstractBarrierListBinding>() {

    @Inject lateinit var viewModelProvider: Provider<MockFeatureListModel>

    override val themeId get() = ThemeSelector.selectedTheme

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        createViewModel(LayoutIds.features, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    /**
     * Always returns true and is not an override, so a caller can only ask this through the
     * concrete fragment type.
     */
    fun isSandboxScreen(): Boolean = true
}
