/*
 * Names the three outcomes a dialog reports: primary, secondary or dismissal.
 */
package com.ixtafen.core.arch.dialogs

enum class DialogAction {
    PRIMARY,
    SECONDARY,
    DISMISS
}
