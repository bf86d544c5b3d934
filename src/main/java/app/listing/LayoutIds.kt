package app.listing

import ro.quarevio.store.R

/**
 * Layout ids of the simple list rows (ui.list.ListAdapter), named as their bindings read them, and
 * of the statement layouts that the statements module's binder mapper (com.ixtafen.statements) maps.
 */
object LayoutIds {
    @JvmField val amountTextItem = R.layout.statement_details_item
    @JvmField val dividerItem = R.layout.statement_details_divider
    @JvmField val moneySummaryItem = R.layout.statement_list_item
    @JvmField val STATEMENT_DETAILS_DIVIDER = R.layout.statement_details_divider
    @JvmField val STATEMENT_DETAILS_ITEM = R.layout.statement_details_item
    @JvmField val STATEMENT_DETAILS_SCREEN = R.layout.statement_details_screen
    @JvmField val STATEMENT_LIST_ITEM = R.layout.statement_list_item
}
