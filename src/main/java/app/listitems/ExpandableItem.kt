/*
 * A bindable list item with an open or closed state, starting closed. Each toggle notifies data
 * binding of the state and of both derived layout values.
 */
package app.listitems

import androidx.databinding.BaseObservable
import app.databinding.BR
import com.ixtafen.core.arch.DimensionResources
import com.ixtafen.core.arch.LayoutResources
import app.menu2.DiffItem
import core.mvvm.bindFields

abstract class ExpandableItem : BaseObservable(), DiffItem {
    /**
     * Notifying layoutId and expandedLayoutId together with closed makes views bound to the
     * derived getters refresh when the state flips.
     */
    var isClosed: Boolean by bindFields(true, BR.closed, BR.layoutId, BR.expandedLayoutId)
        protected set

    open fun toggle() {
        isClosed = !isClosed
    }

    /**
     * Returns DimensionResources.collapsed while closed and DimensionResources.expanded otherwise.
     */
    val layoutId: Int
        get() {
            return if (isClosed) {
                DimensionResources.collapsed
            } else {
                DimensionResources.expanded
            }
        }

    open fun getExpandedLayoutId(): Int {
        return if (isClosed) LayoutResources.collapsed else LayoutResources.expanded
    }

    /**
     * Any other item counts as the same item. Content matches whenever the other item is also an
     * ExpandableItem, whatever its state.
     */
    override fun isSameItemAs(other: DiffItem): Boolean {
        return true
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is ExpandableItem
    }
}
