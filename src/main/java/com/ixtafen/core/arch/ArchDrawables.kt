package com.ixtafen.core.arch

import ro.quarevio.store.R

/**
 * Drawables of the arch module's layouts: the icon at the start of a menu item's label.
 */
object ArchDrawables {
    @JvmField val labelIcon = R.drawable.menu_item_label_icon
}
