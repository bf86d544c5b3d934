package app.deeplinks

import android.net.Uri
import app.deeplink.DeepLinkHandler
import app.menu2.DiffItem
import app.navigation3.Navigator
import app.databinding.BR
import app.sandbox.ScreenViewModel
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import javax.inject.Inject

class DeeplinksViewModel @Inject constructor(private val deepLinks: DeeplinkProvider,
                         private val appLinkResolver: DeepLinkHandler,
                         private val externalNavigator: Navigator,
                         private val appNavigator: ScreenViewModel) : BaseViewModel<Any>() {

    /**
     * Each assignment notifies the binding, so the list is rebuilt from scratch.
     */
    var items: List<DiffItem> by bindField(emptyList(), BR.items)

    override fun activate() {
        super.activate()

        // The list is rebuilt on activate, discarding any text edited in the items.
        items = deepLinks.getLinks().map {
            EditableLinkItem(it.label, it.url, ::openInAppUrl)
        }
    }

    // Links the app can resolve are opened in-app, anything else goes to the external navigator.
    fun openInAppUrl(url: String) {
        // A null result means the app has no in-app route for this url.
        val navigationAction = appLinkResolver.resolve(Uri.parse(url))

        if (navigationAction != null) {
            appNavigator.navigate(navigationAction)
        } else {
            externalNavigator.openUrl(url)
        }
    }
}
