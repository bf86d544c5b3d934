/*
 * Sandbox screen model for a dismissible info banner. Clicking the banner's link shows an info
 * dialog.
 */
package app.sandbox.banners

import app.di2.DialogManager
import app.di2.infoDialog
import app.databinding.BR
import app.ui.text.TextResource
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import javax.inject.Inject

class SandboxBannersViewModel @Inject constructor(private val dialogManager : DialogManager) : BaseViewModel<Any>() {

    /**
     * Starts as true. Because dismissInfoBanner only ever sets it to false, this class never shows
     * the banner again after it is dismissed.
     */
    var isInfoBannerShown: Boolean by bindField(true, BR.infoBannerShown)


    fun dismissInfoBanner() {
        isInfoBannerShown = false
    }

    fun onInfoBannerLinkClick() {
        launchUntilOnDestroy({
            dialogManager.showSuspendingDialog(
                infoDialog {
                    primary = TextResource.text("Info Banner")
                    secondary = TextResource.text("Banner link clicked")
                }
            )
        })
    }
}
