package com.ixtafen.core.arch

import ro.quarevio.store.R

/**
 * View ids of the illustration dialog's layout that its binding (CardBinding) maps without binding them.
 */
object ViewIds {
    @JvmField val root_layout = R.id.root_layout
    @JvmField val start_guideline = R.id.start_guideline
    @JvmField val end_guideline = R.id.end_guideline
}
