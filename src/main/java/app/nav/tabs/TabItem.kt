/*
 * Base tab entry holding the tab, its icon and name resources, and a selection flag, with default
 * drawable, label, enabled and visibility values that subclasses may override. Subclasses must
 * supply onClick.
 */
package app.nav.tabs

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Item describing a tab in the tabBar.
 */
abstract class TabItem(
        val tab: NavTab,
        @DrawableRes val icon: Int,
        @StringRes val name: Int) {

    private var selected: Boolean = false
    private var tabDrawable: Drawable? = null
    private val visibleByDefault: Boolean = true
    private val tabLabel: String = ""
    private var enabled: Boolean = false

    open val drawable: Drawable? get() = tabDrawable

    open val label: String get() = tabLabel

    open val isEnabled: Boolean get() = enabled

    /**
     * The only public state that callers can change; nothing in this class sets it.
     */
    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    open val isVisible: Boolean get() = visibleByDefault

    abstract fun onClick()
}
