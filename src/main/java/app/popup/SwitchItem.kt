/*
 * ToggleItem shown as a switch that also implements Toggleable, so a GroupItem can hold it.
 */
package app.popup

import app.menu2.DiffItem

class SwitchItem : ToggleItem(), Toggleable {
    private lateinit var onToggle2: (Boolean) -> Unit
    /**
     * Reads and writes go to onToggle2, so notifyToggle calls it and throws if nothing was
     * assigned.
     */
    override var onToggle: (Boolean) -> Unit get() = onToggle2; set(value) { onToggle2 = value }
    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is SwitchItem &&
                checked == other.checked &&
                enabled == other.enabled
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is SwitchItem &&
                value == other.value
    }
}
