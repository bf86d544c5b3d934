/*
 * Sets up the main sandbox screen with the toolbar and the shared default title. On attach it
 * injects its fields and binds its view model under the main id.
 */
package dk.meldenia.coopplus.sandbox.screens.main

import android.content.Context
import bi.SandboxDefaults
import bi.SandboxIds
import bi.SandboxTitles
import di.SandboxMainBinding
import dk.meldenia.coopplus.core.arch.ArchFragment
import javax.inject.Inject
import ki.SandboxMainViewModel
import lk.ViewModelProvider
import za.Injector

internal class SandboxMainFragment : ArchFragment<SandboxMainViewModel, SandboxMainBinding>() {

    @Inject
    internal lateinit var viewModelProvider: ViewModelProvider<SandboxMainViewModel>

    override val showToolbar: Boolean = true

    override fun toolbarTitle(): Int? = SandboxTitles.Default.resId()

    override fun onAttach(context: Context) {
        Injector.inject(this)
        // This line depends on Injector.inject having filled viewModelProvider, because the method
        // reference reads that lateinit field right away.
        bindViewModel(SandboxIds.main, SandboxDefaults.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }
}
