package app.listing

import ro.quarevio.store.R

/**
 * Layout ids of the simple list rows (ui.list.ListAdapter), named as their bindings read them.
 */
object LayoutIds {
    @JvmField val amountTextItem = R.layout.item_amount_text
    @JvmField val dividerItem = R.layout.item_divider
}
