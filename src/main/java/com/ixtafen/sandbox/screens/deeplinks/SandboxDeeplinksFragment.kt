/*
 * Shows the sandbox deeplinks screen, a RecyclerBinding layout bound to a DeeplinksViewModel that
 * the injected provider supplies on attach.
 */
package com.ixtafen.sandbox.screens.deeplinks

import android.content.Context
import app.ui.binding3.RecyclerBinding
import com.ixtafen.core.arch.BaseFragment
import dagger.android.support.AndroidSupportInjection
import app.deeplinks.DeeplinksViewModel
import javax.inject.Inject
import javax.inject.Provider
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector

class SandboxDeeplinksFragment : BaseFragment<DeeplinksViewModel, RecyclerBinding>() {

    @Inject lateinit var viewModelProvider: Provider<DeeplinksViewModel>

    override val themeId get() = ThemeSelector.selectedTheme

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        createViewModel(LayoutIds.deeplinks, BR.viewModel, viewModelProvider::get)
        // Called after createViewModel, so the view model has already been created when the base
        // onAttach runs.
        super.onAttach(context)
    }

    fun isSandboxScreen(): Boolean = true
}
