package app.newsfeed4

import app.navigation.BlobWebNavigation
import app.di.AppScope
import app.navigation3.BackStackResultHost
import javax.inject.Inject

/**
 * The home graph's navigator (one instance, shared by NavGraphHost and the home view model): opens
 * links inside the app's blob web screen, going through the back stack so the screen can
 * hand a result back.
 */
@AppScope
class UrlNavigator @Inject constructor() : BackStackResultHost() {
    fun openUrl(url: String, callback: String?) {
        navigate(BlobWebNavigation.toBlobWebScreen(url, callback))
    }
}
