/*
 * Entry carrying a single integer; both diff checks treat two ValueItems as equal exactly when
 * their values match.
 */
package app.popup

import app.menu2.DiffItem

class ValueItem : BaseItem() {
    var value = 0
    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is ValueItem && value == other.value
    }

    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is ValueItem && value == other.value
    }
}
