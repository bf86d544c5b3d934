/*
 * List row for one chain that passes its chain to the given listener when clicked and is matched
 * with other rows by chain id.
 */
package app.stores.ui

import app.menu2.DiffItem
import com.ixtafen.stores.domain.Chain

open class ChainItem(
    val chain: Chain,
    val isSelected: Boolean,
    private val onClickListener: (Chain) -> Unit
) : DiffItem {

    val chainId: String
        get() = chain.id

    open fun onClick() {
        onClickListener(chain)
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        // Selection counts as content, so toggling it changes a row's content while it stays the
        // same item.
        return other is ChainItem && chain.id == other.chain.id && isSelected == other.isSelected
    }

    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is ChainItem && chain.id == other.chain.id
    }
}
