package app.tellenia

import ro.quarevio.store.R

/**
 * Drawables of the stamp card screens.
 */
object TelleNiaDrawables {
    /** Shown on a card row while its image loads, or when it has none. */
    @JvmField val placeholder = R.drawable.stamp_card_placeholder
}
