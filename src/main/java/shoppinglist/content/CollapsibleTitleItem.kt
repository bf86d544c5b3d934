/*
 * A collapsible header row for purchased items whose title text and arrow angle both derive from a
 * private checked flag. toggle flips the flag, reports the new value to the callback, enables
 * animation and notifies data binding so both derived values are read again. onRecycled switches
 * animation off.
 */
package shoppinglist.content

import androidx.databinding.BaseObservable
import app.databinding.BR
import app.binding.SharedResources
import app.menu2.DiffItem
import core.mvvm.bindField
import app.ui.text.Strings

class CollapsibleTitleItem(
    checkedState: Boolean,
    private val stringResources: Strings,
    private val onCheckedTitleClick: (isChecked: Boolean) -> Unit
) : BaseObservable(), ListItem {

    /**
     * Every instance uses this fixed id, and isSameItemAs matches any other instance, so diffing
     * treats them as one row.
     */
    override val id: Long = -2L

    private var isChecked: Boolean = checkedState

    var animated by bindField(false, BR.animated)

    val title: String
        get() = stringResources.getString(
            if (isChecked) SharedResources.StringText.purchasedCollapseTitle
            else SharedResources.StringText.purchasedExpandTitle
        )

    val arrowRotation: Float
        get() = if (isChecked) 180f else 0f

    fun toggle() {
        isChecked = !isChecked
        onCheckedTitleClick.invoke(isChecked)
        animated = true
        // Rebind the properties that depend on the checked state
        notifyPropertyChanged(BR.arrowRotation)
        notifyPropertyChanged(BR.title)
    }

    override fun isSameItemAs(other: DiffItem): Boolean = other is CollapsibleTitleItem

    override fun onRecycled() {
        animated = false
    }

}
