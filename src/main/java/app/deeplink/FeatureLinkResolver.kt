package app.deeplink

import android.net.Uri
import androidx.navigation.NavDirections as NavigationAction

/**
 * Resolves a deeplink [Uri] to a navigation action, or returns null
 * if it can't handle the link.
 */
interface FeatureLinkResolver {
    /**
     * Return null rather than throw, so the next resolver gets a chance.
     */
    fun resolve(uri: Uri): NavigationAction?
}
