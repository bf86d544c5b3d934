/*
 * Builds ExtendedNavDirectionsArgs that start at the shopping list content destination. The two
 * builders differ only in which ShoppingListContentFragmentArgs field they set before bundling.
 */
package shoppinglist

import android.os.Bundle
import app.binding.ViewIds
import app.navigation3.ExtendedNavDirectionsArgs
import com.ixtafen.shoppinglist.navigation.ShoppingListJoinUrl
import shoppinglist.content.ShoppingListContentFragmentArgs

object ShoppingListScreens {

    /**
     * Shopping list content screen that joins the list behind [shoppingListJoinUrl].
     */
    fun createJoinScreen(shoppingListJoinUrl: ShoppingListJoinUrl): ExtendedNavDirectionsArgs {
        // Only joinUrl is set, and other arguments keep their generated defaults.
        val arguments: Bundle = ShoppingListContentFragmentArgs(joinUrl = shoppingListJoinUrl)
            .toBundle()
        return ExtendedNavDirectionsArgs(args = arguments, startDestination = ViewIds.shoppingListContent)
    }

    /**
     * Shopping list content screen, optionally without its close button.
     */
    fun createScreen(showCloseButton: Boolean = true): ExtendedNavDirectionsArgs {
        // Only showCloseButton is set, and joinUrl keeps its generated default.
        val arguments: Bundle = ShoppingListContentFragmentArgs(showCloseButton = showCloseButton)
            .toBundle()
        return ExtendedNavDirectionsArgs(args = arguments, startDestination = ViewIds.shoppingListContent)
    }

}
