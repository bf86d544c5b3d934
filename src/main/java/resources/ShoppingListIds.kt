package resources

import app.databinding.BR

/**
 * Binding variable ids of the shopping list dialogs.
 */
object ShoppingListIds {
    @JvmField val EDIT_ITEM = BR.viewModel
}
