/*
 * A row made of a label Int and its text: the same item needs an equal label and value, while any
 * two TextItems share content.
 */
package ui.list

import app.menu2.DiffItem

class TextItem(val label: Int, val value: CharSequence) : DiffItem
{
    override fun isSameItemAs(other: DiffItem): Boolean
    {
        return other is TextItem && label == other.label && value == other.value
    }

    override fun hasSameContentAs(other: DiffItem): Boolean
    {
        return other is TextItem
    }
}
