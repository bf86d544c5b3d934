package com.ixtafen.core.arch

import ro.quarevio.store.R

/**
 * View ids of the wizard dialog's layout that its binding (ToolbarPagerBindingImpl) maps without
 * binding them: the footer that holds the dots.
 */
object ArchIds {
    @JvmField val dotsId = R.id.wizard_footer
}
