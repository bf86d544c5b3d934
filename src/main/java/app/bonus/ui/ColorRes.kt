package app.bonus.ui

import ro.quarevio.store.R

/** Theme colour attributes of the bonus views (resolved against the screen's theme). */
object ColorRes {
    @JvmField val primary = R.attr.colorPrimary
    @JvmField val secondary = R.attr.colorSecondary
}
