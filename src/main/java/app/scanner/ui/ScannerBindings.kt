package app.scanner.ui

import app.databinding.BR

/**
 * Binding ids the scanner code reads: the view model's scanner action (BaseScannerFragment's
 * callback) and the variable each scanner type row is bound to (ScannerFragment2).
 */
object ScannerBindings {
    @JvmField val scannerActions = BR.scannerAction
    @JvmField val scannerLayout = BR.viewModel
}
