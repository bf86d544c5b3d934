/*
 * Theme attribute ids (R.attr), not the colours or styles themselves; a reader resolves each
 * against the current theme to get its value.
 */
package res

import ro.quarevio.store.R

/**
 * Theme attributes of the shopping list screens.
 */
object Attributes {
    @JvmField val inputModeColor = R.attr.shoppingListInputModeColor
    @JvmField val snackbarBackground = R.attr.shoppingListSnackbarBackground
    @JvmField val snackbarTextAppearance = R.attr.shoppingListSnackbarTextAppearance
    @JvmField val snackbarTextColor = R.attr.shoppingListSnackbarTextColor
}
