package app.deeplink

import android.net.Uri
import app.logging.AppLogger
import app.navigation.NavigationAction
import app.ui.text.ResourceNames

class DeepLinkHandler(
    private val featureLinkResolvers: Set<@JvmSuppressWildcards FeatureLinkResolver>,
    private val metaResources: ResourceNames
) {
    /**
     * Returns null when no resolver recognises the link. Only the first non-null result is used.
     */
    fun resolve(uri: Uri): NavigationAction? {
        // Set iteration order decides which resolver wins if several could handle the same link.
        featureLinkResolvers.forEach { resolver ->
            resolver.resolve(uri)?.let { navAction ->
                AppLogger.log(
                    "Deep link handled by %s. Navigating to: %s",
                    resolver::class.simpleName,
                    metaResources.getResourceName(navAction.navigationTarget)
                )
                return navAction
            }
        }

        return null
    }
}
