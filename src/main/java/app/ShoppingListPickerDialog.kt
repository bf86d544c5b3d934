/*
 * Shows a dialog from which the user picks one shopping list. In onAttach the dialog injects its
 * dependencies and binds the layout to a view model from the injected provider. In onCreate it
 * passes the listener to that view model and hands over the lists and active id read from its
 * arguments. Cancelling the dialog reports onDismissed to the same listener.
 */
package app

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.binding.ShoppingListConstants
import app.databinding2.ListScreenBinding
import app.databinding.BR
import com.ixtafen.core.arch.BaseDialogFragment
import com.ixtafen.shoppinglist.domain.models.ShoppingList
import javax.inject.Inject
import javax.inject.Provider
import app.store.contract.Injector

class ShoppingListPickerDialog : BaseDialogFragment<ShoppingListPickerViewModel, ListScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<ShoppingListPickerViewModel>
    /**
     * Must be set before onCreate or onCancel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ShoppingListPickerListener

    override fun onAttach(context: Context) {
        // Injection runs first so that viewModelProvider is set when initViewModel reads it on the
        // next line.
        Injector.inject(this, context)
        initViewModel(ShoppingListConstants.pickerLayout, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.listener = listener

        // Without a "SHOPPING_LISTS" entry the picker shows an empty list; requireArguments throws
        // if the dialog has no arguments at all.
        val shoppingLists = requireArguments().getParcelableArrayList<ShoppingList>("SHOPPING_LISTS")?.toList()
            ?: emptyList()

        // Without this key getLong returns 0, so only a list whose id is 0 starts out selected.
        val activeShoppingListId = requireArguments().getLong("ACTIVE_SHOPPING_LIST_ID")

        viewModel.showLists(shoppingLists, activeShoppingListId)
    }

    companion object

}
