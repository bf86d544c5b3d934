/*
 * Shows a single-choice dialog of the view model's scanner types when the bound view is clicked,
 * with the active type preselected, and runs the chosen type's onClick after closing the dialog.
 */
package app.scanner.ui

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ixtafen.scanner.base.ScannerSelectionViewModel

fun bindToView(view: View, vm: ScannerSelectionViewModel<*>) {
    view.setOnClickListener(vm::showItemsDialog)
}

private fun ScannerSelectionViewModel<*>.showItemsDialog(view: View) {
    val items = availableScannerTypeViewModels
    val itemNames = items.map { it.upperCaseName }.toTypedArray()
    // This is -1 when no type is active, which leaves no item checked.
    val activeItemIndex = items.indexOfFirst { it.isActive }
    AlertDialog.Builder(view.context)
        .setSingleChoiceItems(itemNames, activeItemIndex) { dialog, index -> onItemSelected(dialog, index) }
        .show()
}

private fun ScannerSelectionViewModel<*>.onItemSelected(dialog: DialogInterface, itemIndex: Int) {
    dialog.dismiss()
    availableScannerTypeViewModels[itemIndex].onClick()
}
