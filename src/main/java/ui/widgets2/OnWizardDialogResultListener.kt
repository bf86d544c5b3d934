/*
 * Callbacks through which WizardDialog reports a selected page or cancellation.
 */
package ui.widgets2

interface OnWizardDialogResultListener {
    fun onPageSelected(position: Int)
    fun onCancelled()
}
