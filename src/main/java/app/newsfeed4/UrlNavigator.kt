package app.newsfeed4

import app.navigation.BlobWebNavigation
import app.navigation3.BackStackResultHost

/**
 * Opens links inside the app's blob web screen, going through the back stack so the screen can
 * hand a result back.
 */
class UrlNavigator : BackStackResultHost() {
    fun openUrl(url: String, callback: String?) {
        navigate(BlobWebNavigation.factory.create(url, callback))
    }
}
