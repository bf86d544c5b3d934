/*
 * Sets up the input fields sandbox screen. On attach it injects its fields and binds its view
 * model. Once the view exists, it attaches a helper that asks for adjust-resize input mode on the
 * host activity's window.
 */
package dk.meldenia.coopplus.sandbox.screens.inputfields

import android.content.Context
import android.os.Bundle
import android.view.View
import bi.SandboxDefaults
import bi.SandboxIds
import bi.SandboxTitles
import di.SandboxInputFieldsBinding
import dk.meldenia.coopplus.core.arch.ArchFragment
import dk.meldenia.coopplus.core.utils.InputModeLifecycleHelper
import ji.SandboxInputFieldsViewModel
import javax.inject.Inject
import lk.ViewModelProvider
import za.Injector

internal class SandboxInputFieldsFragment :
    ArchFragment<SandboxInputFieldsViewModel, SandboxInputFieldsBinding>() {

    @Inject
    internal lateinit var viewModelProvider: ViewModelProvider<SandboxInputFieldsViewModel>

    override val showToolbar: Boolean = true

    override fun toolbarTitle(): Int? = SandboxTitles.Default.resId()

    override fun onAttach(context: Context) {
        Injector.inject(this)
        // Injection must come first, because viewModelProvider::get reads the lateinit field at
        // this point.
        bindViewModel(SandboxIds.inputFields, SandboxDefaults.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered on the view lifecycle, not the fragment's, so it follows each
        // creation and destruction of the view. The window is null when no activity is attached,
        // and it is passed on as null.
        viewLifecycleOwner.lifecycle.addObserver(
            InputModeLifecycleHelper(
                window = lifecycleActivity?.window,
                mode = InputModeLifecycleHelper.Mode.ADJUST_RESIZE,
            )
        )
    }
}
