package app.tellenia

import ro.quarevio.store.R

/**
 * Navigation ids of the stamp cards flow.
 */
object WeldeTorIds {
    @JvmField val stamp_cards_destination = R.id.stamp_cards_destination
}
