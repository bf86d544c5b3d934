/*
 * Wraps a MenuItem as a list entry: its fields are copied from the item when it is built, so later
 * changes to the item do not reach them. Identity compares whole items, content compares item ids,
 * and runAction invokes the item's click listener if one is set.
 */
package ui.items

import app.menu.MenuItem
import app.menu2.DiffItem
import com.ixtafen.core.arch.IntegerResources

/**
 * An action item. It can be clicked and invoke an action.
 *
 * @property item the item represented by this action-item.
 */
class ActionItem(
    private val item: MenuItem,
    disableIconTint: Boolean = false
) : DiffItem {

    val id: Int = item.icon
    val priority: Int = item.name
    val isEnabled: Boolean = item.showBadge
    val isVisible: Boolean = item.showNavigation
    /**
     * iconTint is null when disableIconTint is true and the shared tint otherwise.
     */
    val iconTint: Int? = if (disableIconTint) { null } else { IntegerResources.iconTint }

    // ------------------------------------------------------------------------------------------ //
    // Diff item
    // ------------------------------------------------------------------------------------------ //

    override fun isSameItemAs(other: DiffItem): Boolean {
        // For any non-ActionItem the safe cast gives null, which never equals this item.
        return (other as? ActionItem)?.item == this.item
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is ActionItem && this.item.id == other.item.id
    }

    // ------------------------------------------------------------------------------------------ //
    // Api
    // ------------------------------------------------------------------------------------------ //

    fun runAction(): Unit? {
        // Returns null when the item has no listener and Unit after invoking one.
        return item.onClickListener?.invoke()
    }
}
