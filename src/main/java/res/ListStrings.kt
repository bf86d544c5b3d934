package res

import ro.quarevio.store.R

/**
 * Snackbar text naming the opened list.
 */
object ListStrings {
    @JvmField val listMessage = R.string.shopping_list_list_message
}
