/*
 * Creates navigation directions with no arguments for the ViewIds.shoppingListAction id.
 */
package app.form

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.binding.ViewIds

class ShoppingListDirections {

    companion object {

        fun createAction(): NavDirections = ActionOnlyNavDirections(ViewIds.shoppingListAction)
    }
}
