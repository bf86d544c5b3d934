package deeplink

import android.net.Uri
import app.deeplink.FeatureLinkResolver
import androidx.navigation.NavDirections as NavigationAction
import com.ixtafen.dalnevio.DalneVioCode
import factory.AppNavigation

class DalneVioLinkHandler(
    private val appDirectionsProvider: AppNavigation
) : FeatureLinkResolver {
    override fun resolve(uri: Uri): NavigationAction? {
        // A URI that DalneVioCode.fromUri cannot parse yields null instead of a navigation
        // action.
        return DalneVioCode.fromUri(uri)?.let(appDirectionsProvider::openDalneVio)
    }
}
