package app.searchbar

import ro.quarevio.store.R

/**
 * Layout ids of the UI kit's shared bindings, named for the bindings that inflate them.
 */
object Layouts {
    @JvmField val icon_text = R.layout.empty_state_view
    @JvmField val button_bar = R.layout.dialog_app
    @JvmField val text_input = R.layout.dialog_content_input
    @JvmField val two_text = R.layout.dialog_content_simple
    @JvmField val code_view = R.layout.pin_code_view
}
