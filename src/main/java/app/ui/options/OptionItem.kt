/*
 * Represents one checkable option in a diffed list and reports each change of its checked state to
 * a callback.
 */
package app.ui.options

import app.menu2.DiffItem

class OptionItem(option: String, isChecked: Boolean, private val onCheckedListener: (Boolean) -> Unit) : DiffItem {

    val title = option

    var isChecked = isChecked
        set(value) {
            field = value
            onCheckedListener(value)
        }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is OptionItem && other.title == title
    }

    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is OptionItem && other.title == title && other.isChecked == isChecked
    }
}
