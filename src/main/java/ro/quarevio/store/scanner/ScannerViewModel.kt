package ro.quarevio.store.scanner

import app.checkin.DirectionsNavigator
import app.permission.PermissionManager
import app.scan.ScannedCode
import app.scan.resolve.ScanResultResolver
import app.scan.resolve.UnknownScannedCode
import app.scanner.ui.logUnknownResult
import app.scanner.ui.ScannerState
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.dalnevio.DalneVioCode
import com.ixtafen.scanner.base.ScannerSelectionViewModel
import javax.inject.Inject

/**
 * The pay tab's scanner (ScannerFragment): the app's scanner with its type chooser; each scan is
 * resolved by the app's [ScanResultResolver] and the resolved code is kept as the screen's result; a
 * check-in code is sent on to the check-in through the pay graph's [DirectionsNavigator].
 */
class ScannerViewModel @Inject constructor(
    scannerState: ScannerState,
    scanResultResolver: ScanResultResolver,
    permissionManager: PermissionManager,
    remoteLogger: RemoteLogger,
    private val navigator: DirectionsNavigator,
) : ScannerSelectionViewModel<Any>(remoteLogger) {

    init {
        scannerManager = scannerState
        appScannedCodeResolver = scanResultResolver
        this.permissionManager = permissionManager
    }

    /** The code the last scan resolved to (none before the first scan). */
    var scannedCode: ScannedCode? = null
        private set

    override fun onCodeScanned(scannedCode: ScannedCode) {
        this.scannedCode = scannedCode
        if (scannedCode is DalneVioCode) {
            navigator.openDirections(scannedCode)
            return
        }
        // Codes that no resolver claims are reported, as the scanner's other screens do.
        if (scannedCode is UnknownScannedCode) {
            remoteLogger.logUnknownResult(scannedCode)
        }
        resumeScanner()
    }
}
