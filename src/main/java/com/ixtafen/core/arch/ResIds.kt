package com.ixtafen.core.arch

/**
 * Resource ids of the dialogs' default button texts, named for the places that read them.
 */
object ResIds {
    @JvmField val button_positive_text = R.string.dialog_button_positive
    @JvmField val button_cancel_text = R.string.dialog_button_cancel
    @JvmField val button_default_text = R.string.string_dialog_default_action
}
