package app.scanner.ui

import scanner.Named
import scanner.ScannerAdapter

/**
 * The scanners the app can scan with and the one in use (DalneVioScannerProvider): the scanner
 * screens build their scanner from it and ask it to switch.
 */
interface ScannerState {
    val supportedScanners: List<Named>
    val isEnabled: Boolean
    val currentType: Named

    /** A new scanner of the current type. */
    fun createScanner(): ScannerAdapter

    /** Switches to the given type while switching is enabled; returns whether it switched. */
    fun switchScanner(scannerType: Named): Boolean
}
