/*
 * Supplies navigation directions that fire the shopping-lists action with no arguments, through a
 * companion factory.
 */
package app.list

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.binding.ViewIds

class ShoppingListItemModule {

  companion object {

    fun createProvider(): NavDirections = ActionOnlyNavDirections(ViewIds.shoppingListsAction)
  }
}
