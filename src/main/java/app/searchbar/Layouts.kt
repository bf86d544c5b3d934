package app.searchbar

import ro.quarevio.store.R

/**
 * Layout ids of the UI kit's shared bindings, named for the bindings that inflate them.
 */
object Layouts {
    @JvmField val icon_text = R.layout.empty_state_view
}
