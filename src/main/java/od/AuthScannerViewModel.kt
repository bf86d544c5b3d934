package od

import app.auth.ScanResultRouter
import app.permission.PermissionManager
import app.scanner.ui.ScannerState
import com.ixtafen.scanner.base.BaseScannerViewModel
import com.ixtafen.scanner.codes.RawScannedData
import javax.inject.Inject
import ro.quarevio.store.R

/**
 * The sign-in scanner (AuthScannerFragment): the app's scanner; a scanned code goes back, as read,
 * to the screen of the sign-in graph that opened the scanner (the sign-in graph's [ScanResultRouter]
 * sets it as that screen's result), and the scanner closes.
 */
class AuthScannerViewModel @Inject constructor(
    scannerState: ScannerState,
    permissionManager: PermissionManager,
    private val router: ScanResultRouter,
) : BaseScannerViewModel<Any>() {

    init {
        scannerManager = scannerState
        this.permissionManager = permissionManager
    }

    override fun handleScan(scannedData: RawScannedData) {
        pauseScanner()
        router.setScanResult(REQUEST_CODE, scannedData.data)
        router.onBackPressed()
    }

    companion object {
        /** The result's request code: the scanner's own destination in the sign-in graph. */
        val REQUEST_CODE: Int get() = R.id.authScannerFragment
    }
}
