/*
 * Shows details for a single store. onAttach injects the fragment first, then has the base class
 * build a ChainDetailViewModel through the injected provider and bind it to the layout's viewModel
 * variable. The initializer parses the navigation arguments through StoreDetailsArguments and
 * passes their store id to the view model.
 */
package com.ixtafen.storefinder.details

import android.content.Context
import app.stores.detail.ChainDetailViewModel
import chaindetail.StoreDetailsFragmentArgs
import com.ixtafen.core.arch.BaseFragment
import dagger.android.support.AndroidSupportInjection
import app.stores.binding.ShoppingListsOverviewBinding
import app.databinding.BR
import injection.storefinder.LayoutIds
import javax.inject.Inject
import javax.inject.Provider

class StoreDetailsFragment : BaseFragment<ChainDetailViewModel, ShoppingListsOverviewBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<ChainDetailViewModel>

    fun isSubScreen() = true

    override fun onAttach(context: Context) {
        // Injection runs before createViewModel so viewModelProvider is set before the initializer
        // reads it; reading an unset lateinit would throw.
        AndroidSupportInjection.inject(this)
        createViewModel(
            layoutId = LayoutIds.storeDetails,
            variableId = BR.viewModel,
            viewModelCreator = StoreDetailsViewModelInitializer()
        )
        super.onAttach(context)
    }


    private inner class StoreDetailsViewModelInitializer : () -> ChainDetailViewModel {
        override fun invoke(): ChainDetailViewModel = viewModelProvider.get().apply {
            val arguments = StoreDetailsFragmentArgs.fromBundle(StoreDetailsArguments(this@StoreDetailsFragment)())
            setStoreId(arguments.storeId)
        }
    }
}
