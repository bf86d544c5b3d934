/*
 * Sets up the banners sandbox screen. It shows the toolbar with the shared default sandbox title,
 * and on attach it injects its fields and then binds its view model under the banners id.
 */
package dk.meldenia.coopplus.sandbox.screens.banners

import android.content.Context
import bi.SandboxDefaults
import bi.SandboxIds
import bi.SandboxTitles
import di.SandboxBannersBinding
import dk.meldenia.coopplus.core.arch.ArchFragment
import ii.SandboxBannersViewModel
import javax.inject.Inject
import lk.ViewModelProvider
import za.Injector

internal class SandboxBannersFragment : ArchFragment<SandboxBannersViewModel, SandboxBannersBinding>() {

    @Inject
    internal lateinit var viewModelProvider: ViewModelProvider<SandboxBannersViewModel>

    override val showToolbar: Boolean = true

    override fun toolbarTitle(): Int? = SandboxTitles.Default.resId()

    override fun onAttach(context: Context) {
        Injector.inject(this)
        // The bound reference viewModelProvider::get reads the lateinit field as soon as it is
        // evaluated, so Injector.inject must run first or the property access throws.
        bindViewModel(SandboxIds.banners, SandboxDefaults.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }
}
