package app.moremenu

import ro.quarevio.store.R

/**
 * Texts of the logout confirmation that the more menus show.
 */
object LogoutDialogStrings {
    @JvmField val titleResId = R.string.more_logout_title
    @JvmField val bodyResId = R.string.more_logout_body
    @JvmField val positiveResId = R.string.more_logout_confirm
    @JvmField val negativeResId = R.string.more_logout_cancel
}
