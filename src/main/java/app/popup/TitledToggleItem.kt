/*
 * Titled on/off entry that sits outside the ToggleItem hierarchy but implements Toggleable, so
 * GroupItem can hold it. Content equality compares titles only.
 */
package app.popup

import app.menu2.DiffItem

class TitledToggleItem : BaseItem(), Toggleable {
    var title: String? = null
    var checked = false
    var enabled = false
    override lateinit var onToggle: (Boolean) -> Unit
    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is SwitchItem &&
                checked == other.checked &&
                enabled == other.enabled
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is TitledToggleItem &&
                title == other.title
    }

}
