/*
 * Inflates a CardItemBinding for each card row and lets the BindingAdapter base bind the
 * LeafletItem to LeafletResources.item, the same variable id the header delegate uses.
 */
package app.tallerio

import android.view.LayoutInflater
import android.view.ViewGroup
import app.jalsaria.LeafletResources
import app.menu2.BindingAdapter
import app.ui.chain.CardItemBinding

class LeafletItemDelegate : BindingAdapter<LeafletItem, CardItemBinding>() {

    override val bindingVariableId: Int = LeafletResources.item

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): CardItemBinding {
        return CardItemBinding.inflate(inflater, parent, false)
    }

    companion object
}
