package app.tellenia

import ro.quarevio.store.R

/**
 * View ids of the stamp card screens that their bindings look up.
 */
object TelleNiaIds {
    @JvmField val pager = R.id.stamp_cards_pager
    @JvmField val card = R.id.stamp_card
    @JvmField val separator = R.id.stamp_card_separator
    @JvmField val divider = R.id.stamp_card_divider
    @JvmField val barrier = R.id.stamp_card_barrier
}
