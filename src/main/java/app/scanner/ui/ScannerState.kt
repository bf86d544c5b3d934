package app.scanner.ui

import scanner.Named
import app.function.OneArgFunction

interface ScannerState {

    val scannerTypes: List<Named>

    val switchCallback: OneArgFunction

    val isEnabled: Boolean

    fun isSupported(scannerType: Named): Boolean

    val currentType: Named
}
