package app.nav.noargs

import android.os.Bundle
import app.navigation3.UiResourceIds
import androidx.navigation.NavDirections as NavigationAction

/**
 * arguments is one shared Bundle instance, so callers must never write into it.
 */
object NoArgs : NavigationAction {
    private val arguments = Bundle()
    override fun getArguments() = arguments
    override fun getActionId() = UiResourceIds.uiLayoutId
}
