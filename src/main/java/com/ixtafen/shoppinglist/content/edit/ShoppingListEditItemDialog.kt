package com.ixtafen.shoppinglist.content.edit

import android.content.Context

import androidx.navigation.fragment.navArgs

import com.ixtafen.core.arch.BaseDialogFragment

import app.databinding2.FormBinding
import app.form.EditItemDialogArgs
import app.form.EditShoppingListItemViewModel
import injection.Injector
import javax.inject.Inject
import providers.Provider
import resources.ShoppingListIds
import resources.ShoppingListStrings

internal class ShoppingListEditItemDialog :
    BaseDialogFragment<EditShoppingListItemViewModel, FormBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<EditShoppingListItemViewModel>

    override fun onAttach(context: Context) {
        Injector.inject(this)
        // The factory runs inside initViewModel, so navArgs is resolved when the view model is
        // created; injection must come first because the factory uses viewModelProvider.
        initViewModel(ShoppingListStrings.EDIT_ITEM, ShoppingListIds.EDIT_ITEM) {
            viewModelProvider.get().apply {
                setItem(navArgs<EditItemDialogArgs>().value.item)
            }
        }
        // The view model setup runs before super.onAttach, which keeps it ahead of any base-class
        // attach logic.
        super.onAttach(context)
    }

}
