/*
 * Shows the add-items search screen. On attach it injects dependencies, then registers the view
 * model before super.onAttach, using the injected provider as its factory. When the view is
 * created, it sets the window to resize for the keyboard with a themed color and focuses the
 * search bar with the keyboard open. On pause it hides the keyboard again.
 */
package com.ixtafen.shoppinglist.add

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ixtafen.core.arch.BaseFragment
import com.ixtafen.core.ui.utils.focusAndShowKeyboard
import com.ixtafen.core.ui.utils.resolveColor
import com.ixtafen.core.utils.InputModeLifecycleHelper
import app.databinding2.SearchBinding
import app.store.contract.Injector
import javax.inject.Inject
import app.extensions.hideKeyboard
import javax.inject.Provider
import res.Attributes
import app.databinding.BR
import app.binding.ShoppingListConstants
import app.search.ShoppingListAddItemsViewModel

class ShoppingListAddItemsFragment : BaseFragment<ShoppingListAddItemsViewModel, SearchBinding>() {

    /**
     * Not called here directly: its get method is handed to createViewModel as the factory.
     */
    @Inject lateinit var viewModelProvider: Provider<ShoppingListAddItemsViewModel>

    override fun onAttach(context: Context) {
        Injector.inject(this, context)
        createViewModel(ShoppingListConstants.addItemsFragment, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onPause() {
        super.onPause()
        // always hide keyboard on pause
        view?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // add input mode helper
        viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(activity?.window, InputModeLifecycleHelper.Mode.ADJUST_RESIZE, requireContext().resolveColor(Attributes.inputModeColor)))
        // focus the search bar and show the keyboard
        binding.searchBar.focusAndShowKeyboard()
    }
}
