/*
 * Backs one editable link row whose text starts as the given URL and whose current text goes to
 * the callback on click.
 */
package app.deeplinks

import androidx.databinding.BaseObservable
import app.menu2.DiffItem
import app.databinding.BR
import core.mvvm.bindField

class EditableLinkItem(private val label: String, private val url: String, private val onLinkClicked: (String) -> Unit) : BaseObservable(), DiffItem {

    var editableLink: String by bindField("", BR.editableLink)

    init {
        editableLink = url
    }

    fun notifyLinkClicked() {
        onLinkClicked(editableLink)
    }

    fun getLabel(): String = label

    /**
     * Identity uses the original label and URL, so editing the text never changes it.
     */
    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is EditableLinkItem && url == other.url && label == other.label
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is EditableLinkItem
    }
}
