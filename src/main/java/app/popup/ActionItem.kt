/*
 * Menu entry identified by its integer value; a click runs the caller's onClick, then the shared
 * action that PopupMenu sets to dismiss the popup.
 */
package app.popup

import app.menu2.DiffItem
import ui.widgets.ColorIds

class ActionItem : BaseItem() {
    var value = 0
    private var hasIcon = false
    lateinit var onClick: (BaseItem) -> Unit
    fun getIconRes() = if (hasIcon) ColorIds.icon else null

    fun performClick() {
        onClick(this)
        action?.invoke()
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is ActionItem && value == other.value
    }

    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is ActionItem && value == other.value
    }
}
