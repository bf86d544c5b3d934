package bonus

import ro.quarevio.store.R

/** The bonus progress card's layout, as CoopProgressBinding inflates it. */
object CoopProgressIds {
    @JvmField val coopProgress = R.layout.list_item_bonus_progress
}
