/*
 * Resolves deep-link URIs into navigation for joining a shopping list; a URI that
 * ShoppingListJoinUrl.fromUri cannot parse yields null instead of an action.
 */
package deeplink

import android.net.Uri
import app.deeplink.FeatureLinkResolver
import androidx.navigation.NavDirections as NavigationAction
import com.ixtafen.shoppinglist.navigation.ShoppingListJoinUrl
import factory.AppNavigation

class ShoppingListJoinLinkHandler(
    private val appDirectionsProvider: AppNavigation
) : FeatureLinkResolver {
    override fun resolve(uri: Uri): NavigationAction? {
        return ShoppingListJoinUrl.fromUri(uri)?.let(appDirectionsProvider::openShoppingListJoin)
    }
}
