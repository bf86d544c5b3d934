package app.scanner.ui

/**
 * Layouts of the scanner screens, by the names the scanner code reads.
 */
object ScannerLayouts {
    @JvmField val mockScannerView = R.layout.mock_scanner_view
}
