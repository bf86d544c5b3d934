package binding

import ro.quarevio.store.R

/**
 * Dialog style of the shopping lists overview.
 */
object ShoppingListStyles {
    @JvmField val defaultStyle = R.style.ShoppingListDialog
}
