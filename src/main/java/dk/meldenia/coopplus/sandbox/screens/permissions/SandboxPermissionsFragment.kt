/*
 * Sets up the permissions sandbox screen with the toolbar and the shared default title. On attach
 * it injects its fields and binds its view model under the permissions id.
 */
package dk.meldenia.coopplus.sandbox.screens.permissions

import android.content.Context
import bi.SandboxDefaults
import bi.SandboxIds
import bi.SandboxTitles
import di.SandboxPermissionsBinding
import dk.meldenia.coopplus.core.arch.ArchFragment
import javax.inject.Inject
import lk.ViewModelProvider
import ni.SandboxPermissionsViewModel
import za.Injector

internal class SandboxPermissionsFragment :
    ArchFragment<SandboxPermissionsViewModel, SandboxPermissionsBinding>() {

    @Inject
    internal lateinit var viewModelProvider: ViewModelProvider<SandboxPermissionsViewModel>

    override val showToolbar: Boolean = true

    override fun toolbarTitle(): Int? = SandboxTitles.Default.resId()

    override fun onAttach(context: Context) {
        Injector.inject(this)
        // Injector.inject must run first, because viewModelProvider::get reads the lateinit field
        // here.
        bindViewModel(SandboxIds.permissions, SandboxDefaults.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }
}
