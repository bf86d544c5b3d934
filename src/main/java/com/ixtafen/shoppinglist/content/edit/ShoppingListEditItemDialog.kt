/*
 * Dialog for editing a shopping list item: it injects its dependencies, then builds its view model
 * from the injected provider and gives it the item taken from the navigation arguments.
 */
package com.ixtafen.shoppinglist.content.edit

import android.content.Context

import androidx.navigation.fragment.navArgs

import com.ixtafen.core.arch.BaseDialogFragment

import app.databinding2.FormBinding
import app.form.ShoppingListEditItemDialogArgs
import app.form.ShoppingListEditItemViewModel
import app.store.contract.Injector
import javax.inject.Inject
import javax.inject.Provider
import resources.ShoppingListIds
import resources.ShoppingListStrings

internal class ShoppingListEditItemDialog :
    BaseDialogFragment<ShoppingListEditItemViewModel, FormBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<ShoppingListEditItemViewModel>

    override fun onAttach(context: Context) {
        // Injection runs first because the view-model lambda reads the lateinit viewModelProvider,
        // which throws if it is still unset.
        Injector.inject(this, context)
        initViewModel(ShoppingListStrings.EDIT_ITEM, ShoppingListIds.EDIT_ITEM) {
            viewModelProvider.get().apply {
                item = navArgs<ShoppingListEditItemDialogArgs>().value.item
            }
        }
        super.onAttach(context)
    }

}
