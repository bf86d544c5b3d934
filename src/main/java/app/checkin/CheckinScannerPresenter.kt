/*
 * Routes scanned codes: a DalneVioCode opens directions when the network is connected, otherwise a
 * network error dialog appears and scanning resumes afterwards. Any other code is logged and
 * answered with an action error dialog, and a scanner error shows an error dialog that pops the
 * back stack. Each dialog subscription is handed to disposeOnInactive, and the scanner is resumed
 * from the dialog's emission.
 */
package app.checkin

import app.arch.rx.GenericActionError
import app.arch.rx.GenericNetworkError
import app.di2.DialogManager
import app.scanner.ui.ScannerLogging
import app.scanning.ScannedCode
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.core.services.NetworkManager
import com.ixtafen.dalnevio.DalneVioCode
import com.ixtafen.scanner.base.ScannerSelectionViewModel
import ro.quarevio.store.R

class CheckinScannerPresenter(
    private val networkManager: NetworkManager,
    private val navigator: DirectionsNavigator,
    private val dialogManager: DialogManager,
    remoteLogger: RemoteLogger
) : ScannerSelectionViewModel<Any>(remoteLogger) {

    /**
     * Only a DalneVioCode leads anywhere; every other scanned code type is logged and answered
     * with a generic action error.
     */
    override fun onCodeScanned(scannedCode: ScannedCode) {
        when (scannedCode) {
            is DalneVioCode -> handleCheckinCode(scannedCode)
            else -> showUnsupportedCode(scannedCode)
        }
    }

    private fun handleCheckinCode(code: DalneVioCode) {
        // Connectivity is checked before navigating, so opening directions is never attempted
        // offline.
        if (networkManager.isConnected()) {
            navigator.openDirections(code)
        } else {
            // The scanner is resumed when the dialog's stream emits, so scanning can start again
            // after the error.
            disposeOnInactive(
                dialogManager.showErrorDialog(GenericNetworkError)
                    .subscribe { resumeScanner() }
            )
        }
    }

    private fun showUnsupportedCode(scannedCode: ScannedCode) {
        ScannerLogging.logUnknownResult(remoteLogger, scannedCode)
        disposeOnInactive(
            dialogManager.showErrorDialog(GenericActionError)
                .subscribe { resumeScanner() }
        )
    }

    override fun onScannerError(throwable: Throwable) {
        // The base handling runs first. Unlike the other dialogs, this one pops the back stack
        // instead of resuming the scanner.
        super.onScannerError(throwable)
        disposeOnInactive(
            dialogManager.showErrorDialog(GenericActionError)
                .subscribe { navigator.onTriggerBackStackPop() }
        )
    }

    fun showInfoDialog() {
        // Scanning is paused while the info dialog is open and resumed when the dialog's stream
        // emits.
        pauseScanner()
        disposeOnInactive(
            dialogManager.showInfoDialog(
                R.string.scanner_info_title,
                R.string.scanner_info_body
            ).subscribe { resumeScanner() }
        )
    }
}
