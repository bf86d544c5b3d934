/*
 * Starts check-in from a navigation argument. The injected view model is created and given the
 * code from the fragment arguments before the base class receives it.
 */
package com.ixtafen.dalnevio.states.start

import android.content.Context
import androidx.navigation.fragment.navArgs
import app.di.dalnevio.DalneVioFragment
import app.di.dalnevio.StartDalneVioFragmentArgs
import app.store.contract.Injector
import javax.inject.Inject
import javax.inject.Provider
import app.ui.listeners.ToolbarBindingFragment

class StartDalneVioFragment : ToolbarBindingFragment<DalneVioFragment>() {
    @Inject
    lateinit var viewModelProvider: Provider<DalneVioFragment>

    override val hideBottomNavigation: Boolean = true

    override fun onAttach(context: Context) {
        Injector.inject(this, context)
        super.onAttach(context)
    }

    override fun createViewModel(): DalneVioFragment = viewModelProvider.get().also { vm ->
        val args by navArgs<StartDalneVioFragmentArgs>()
        vm.setPendingCode(args.code)
    }
}
