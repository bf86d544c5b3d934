/*
 * Hosts the input fields sandbox screen, which binds a ContactFormViewModel from the injected
 * provider to the form inputs layout. Once the view exists, an input mode helper is attached to
 * that view's lifecycle with the ADJUST_RESIZE mode.
 */
package com.ixtafen.sandbox.screens.inputfields

import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.BR
import app.sandbox.LayoutIds
import app.sandbox.ThemeSelector
import app.ui.binding3.FormInputsBinding
import com.ixtafen.core.arch.BaseFragment
import com.ixtafen.core.utils.InputModeLifecycleHelper
import javax.inject.Provider
import app.injection.Injector
import javax.inject.Inject
import sandbox.ContactFormViewModel

class SandboxInputFieldsFragment : BaseFragment<ContactFormViewModel, FormInputsBinding>() {
    val retainable = true

    @Inject lateinit var viewModelProvider: Provider<ContactFormViewModel>

    override fun onAttach(context: Context) {
        // Must run before createViewModel, because building the getter reads the lateinit
        // provider, which throws if it is still unset.
        Injector.inject(this)
        createViewModel(LayoutIds.inputFields, BR.viewModel, InputFieldsViewModelGetter(viewModelProvider))
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view gets its own observer on its own view lifecycle. The helper may receive a
        // null window if the fragment has no activity at this point.
        viewLifecycleOwner.lifecycle.addObserver(
            InputModeLifecycleHelper(
                activity?.window,
                InputModeLifecycleHelper.Mode.ADJUST_RESIZE
            )
        )
    }

    override val themeId get() = ThemeSelector.selectedTheme
}
