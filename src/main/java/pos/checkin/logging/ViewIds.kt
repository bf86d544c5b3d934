package pos.checkin.logging

import ro.quarevio.store.R

/**
 * View ids of the checked-in screen (fragment_checked_in) that its binding
 * (app.ui.promo.ToolbarPromoBindingImpl) maps by id: the title and the divider under it.
 */
object ViewIds {
    @JvmField val titleText = R.id.checked_in_title
    @JvmField val divider = R.id.checked_in_divider
}
