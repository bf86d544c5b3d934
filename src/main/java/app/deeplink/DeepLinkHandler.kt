/*
 * Asks each injected feature resolver in turn to turn a deep link into a navigation action, logs
 * which resolver matched and the action's resource name, and returns that action.
 */
package app.deeplink

import android.net.Uri
import androidx.navigation.NavDirections as NavigationAction
import app.ui.text.ResourceNames
import javax.inject.Inject
import logging.AppLogger

class DeepLinkHandler @Inject constructor(
    private val featureLinkResolvers: Set<@JvmSuppressWildcards FeatureLinkResolver>,
    private val metaResources: ResourceNames
) {
    fun resolve(uri: Uri): NavigationAction? {
        featureLinkResolvers.forEach { resolver ->
            resolver.resolve(uri)?.let { navAction ->
                AppLogger.log(
                    "Deep link handled by %s. Navigating to: %s",
                    resolver::class.simpleName,
                    metaResources.getResourceName(navAction.actionId)
                )
                // Returns on the first non-null result, so later resolvers are never asked; which
                // one wins follows the set's iteration order.
                return navAction
            }
        }

        // Null means no resolver handled the link.
        return null
    }
}
