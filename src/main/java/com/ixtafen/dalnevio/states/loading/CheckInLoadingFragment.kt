/*
 * Backs the animated check-in loading screen. Dependencies are injected on attach, and the base
 * class gets its view model through createViewModel. Once the view exists, the binding receives
 * that model and the toolbar's close button ends the check-in.
 */
package com.ixtafen.dalnevio.states.loading

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding3.ToolbarAnimationBinding
import app.databinding.BR
import app.injection.checkin.DalneVioScreen
import app.store.contract.Injector
import javax.inject.Inject
import javax.inject.Provider
import app.ui.listeners.ToolbarBindingFragment

class CheckInLoadingFragment : ToolbarBindingFragment<DalneVioScreen>() {
    @Inject
    lateinit var viewModelProvider: Provider<DalneVioScreen>

    override fun onAttach(context: Context) {
        Injector.inject(this, context)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The animated status screen's binding shows its model (the screen's view model).
        binding.setVariable(BR.viewModel, viewModel)
        (binding as ToolbarAnimationBinding).toolbar.onCloseAction = {
            this.viewModel.endCheckIn()
        }
    }

    /**
     * Reads the lateinit provider, so it must not run before onAttach has injected it.
     */
    override fun createViewModel(): DalneVioScreen {
        return viewModelProvider.get()
    }
}
