/*
 * Pairs one Chain with its leaflet items as a single list entry for diffing. hasSameContentAs
 * matches any ChainGroup with an equal chain, while isSameItemAs also requires equal item lists.
 */
package app.tallerio

import app.menu2.DiffItem
import com.ixtafen.stores.domain.Chain

class ChainGroup(
    private val chain: Chain,
    private val items: List<LeafletItem>
) : DiffItem {
    fun getChain(): Chain {
        return chain
    }

    fun getItems(): List<LeafletItem> {
        return items
    }

    override fun hasSameContentAs(other: DiffItem): Boolean {
        return other is ChainGroup && chain == other.chain
    }

    override fun isSameItemAs(other: DiffItem): Boolean {
        return other is ChainGroup && chain == other.chain && items == other.items
    }
}
