/*
 * Binds ScannerSelectionViewModel.ScannerTypeItem rows to ScannerRadioBinding layouts for a
 * BindingAdapter list, with the item assigned through the scannerLayout binding variable.
 */
package scanner

import android.view.LayoutInflater
import android.view.ViewGroup
import app.menu2.BindingAdapter
import app.scanner.ui.ScannerBindings
import com.ixtafen.scanner.base.ScannerSelectionViewModel
import scanner.databinding.ScannerRadioBinding

class ScannerFragment2 : BindingAdapter<ScannerSelectionViewModel.ScannerTypeItem, ScannerRadioBinding>() {

    override val bindingVariableId: Int = ScannerBindings.scannerLayout

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ScannerRadioBinding {
        // The row is not attached to parent here; adding it is left to the caller.
        return ScannerRadioBinding.inflate(inflater, parent, false)
    }

    companion object {
        @JvmStatic
        fun create(): ScannerFragment2 = ScannerFragment2()
    }
}
