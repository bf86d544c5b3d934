/*
 * Shows the MireFen screen. onAttach injects the fragment, then has the base class create a
 * MireFenViewModel through the injected provider and bind it to the layout's viewModel variable.
 * The initializer parses the navigation arguments through MireFenArguments, copies the title, the
 * description and the available and fixed chain ids onto the view model, then restores the
 * filtered chain ids and sets the tracking argument.
 */
package com.ixtafen.storefinder.mirefen

import android.content.Context
import mirefen.MireFenFragmentArgs
import mirefen.MireFenViewModel
import com.ixtafen.core.arch.BaseFragment
import dagger.android.support.AndroidSupportInjection
import app.stores.binding.ShoppingListScreenBinding
import app.databinding.BR
import injection.storefinder.LayoutIds
import javax.inject.Inject
import javax.inject.Provider

class MireFenFragment : BaseFragment<MireFenViewModel, ShoppingListScreenBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<MireFenViewModel>

    fun isSubScreen() = true

    override fun onAttach(context: Context) {
        // Injection comes first because the initializer reads the lateinit viewModelProvider.
        AndroidSupportInjection.inject(this)
        createViewModel(
            layoutId = LayoutIds.mireFen,
            variableId = BR.viewModel,
            viewModelCreator = MireFenViewModelInitializer()
        )
        super.onAttach(context)
    }


    private inner class MireFenViewModelInitializer : () -> MireFenViewModel {
        override fun invoke(): MireFenViewModel = viewModelProvider.get().apply {
            val arguments = MireFenFragmentArgs.fromBundle(MireFenArguments(this@MireFenFragment)())
            this.title = arguments.title
            this.description = arguments.description
            this.availableChainIds = arguments.availableChainIds.toList()
            this.fixedChainIds = arguments.fixedChainIds.toList()
            // Converting to a set drops duplicate filtered chain ids before they are restored.
            restoreFilteredChainIds(arguments.filteredChainIds.toSet())
            setTrackingArg(arguments.trackingArg)
        }
    }
}
