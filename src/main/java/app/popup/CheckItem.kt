/*
 * Checkbox-style ToggleItem; its diff checks match only other CheckItems, with identity taken from
 * checked and enabled and content from value.
 */
package app.popup

import app.menu2.DiffItem

class CheckItem : ToggleItem() {
    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is CheckItem &&
                checked == other.checked &&
                enabled == other.enabled
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is CheckItem &&
                value == other.value
    }
}
