/*
 * Open base for on/off entries: identity compares checked and enabled, content compares value, and
 * notifyToggle forwards a new state to onToggle, which throws if unset.
 */
package app.popup

import app.menu2.DiffItem

open class ToggleItem : BaseItem() {
    var value = 0
    var checked = false
    var enabled = false
    open lateinit var onToggle: (Boolean) -> Unit
    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is ToggleItem &&
                checked == other.checked &&
                enabled == other.enabled
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is ToggleItem &&
                value == other.value
    }

    fun notifyToggle(isOn: Boolean) = onToggle(isOn)
}
