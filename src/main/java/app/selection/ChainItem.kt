/*
 * List row for a chain and its selection state: rows are the same item when their chains are
 * equal, and have the same content when selection also matches.
 */
package app.selection

import com.ixtafen.stores.domain.Chain
import app.menu2.DiffItem

class ChainItem(
    val chain: Chain,
    val isSelected: Boolean,
    private val onClickListener: (Chain) -> Unit
) : DiffItem {

    override fun hasSameContentAs(other: DiffItem) = other is ChainItem
        && chain == other.chain && isSelected == other.isSelected

    override fun isSameItemAs(other: DiffItem) = other is ChainItem
        && chain == other.chain

    fun performClick() = onClickListener.invoke(chain)
}
