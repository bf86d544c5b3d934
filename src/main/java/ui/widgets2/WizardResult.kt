/*
 * Result of WizardDialog.show: either the closing page number or a cancellation.
 */
package ui.widgets2

sealed class WizardResult {
    data class Close(val pageNumber: Int) : WizardResult()
    object Cancelled : WizardResult()
}
