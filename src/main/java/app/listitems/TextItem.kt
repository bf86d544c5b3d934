/*
 * A plain text row. Two rows are the same item when both are TextItems with equal text, and any
 * two TextItems have the same content.
 */
package app.listitems

import androidx.databinding.BaseObservable
import app.menu2.DiffItem

open class TextItem(val text: String) : BaseObservable(), DiffItem {
    override fun isSameItemAs(other: DiffItem): Boolean {
        return (other is TextItem
                && other.text == text)
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is TextItem
    }
}
