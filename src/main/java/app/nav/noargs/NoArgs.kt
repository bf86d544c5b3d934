package app.nav.noargs

import android.os.Bundle
import app.navigation3.UiResourceIds
import app.navigation5.NavigationAction

/**
 * args is one shared Bundle instance, so callers must never write into it.
 */
object NoArgs : NavigationAction {
    override val args = Bundle()
    override fun getScreenType() = UiResourceIds.uiLayoutId
}
