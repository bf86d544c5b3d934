/*
 * Shows an info dialog whose message lists the given stores' names, one per line, through the
 * suspending dialog call.
 */
package app.gifts

import app.di.providers.Store
import app.di2.DialogManager
import app.di2.infoDialog
import app.ui.text.TextResource

suspend fun DialogManager.showInfoDialog(items: List<Store>) {
    showSuspendingDialog(infoDialog {
        primary = TextResource.string(StringIds.infoDialogTitle)
        secondary = TextResource.text(items.joinToString("\n") { it.name })
    })
}
