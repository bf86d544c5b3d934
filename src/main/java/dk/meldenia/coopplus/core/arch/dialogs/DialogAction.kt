package dk.meldenia.coopplus.core.arch.dialogs

/**
 * Enumeration of the acceptable result actions originating from a dialog.
 */
enum class DialogAction {
    /**
     * DISMISS covers the dialog closing without either button being chosen.
     */
    PRIMARY, SECONDARY, DISMISS
}
