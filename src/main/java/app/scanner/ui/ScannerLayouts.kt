package app.scanner.ui

/**
 * Layouts of the scanner screens, by the names the scanner code reads.
 */
object ScannerLayouts {
    @JvmField val mockScannerView = R.layout.mock_scanner_view
    @JvmField val BASIC_MULTIPLE_SCANNER_VIEW = R.layout.basic_multiple_scanner_view
    @JvmField val DEBUG_SCANNER_SWITCH = R.layout.debug_scanner_switch
    @JvmField val MULTIPLE_SCANNER_ITEM = R.layout.multiple_scanner_item
    /** ScannerRadioBinding's layout: the scanner type row (ScannerRadioItemBinding). */
    @JvmField val scannerRadio = R.layout.multiple_scanner_item
}
