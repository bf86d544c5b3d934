package com.ixtafen.core.arch

import ro.quarevio.store.R

/**
 * Layout ids of the item rows that ItemAdapter inflates and of the core dialogs, named as their
 * bindings and dialogs read them.
 */
object ArchViewIds {
    @JvmField val simpleCounter = R.layout.item_simple_counter
    @JvmField val illustrationDialog = R.layout.illustration_dialog
    @JvmField val wizardDialog = R.layout.wizard_dialog
}
