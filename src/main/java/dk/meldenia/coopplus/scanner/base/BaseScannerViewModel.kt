/*
 * Base view model that requests scanner start, stop, pause, resume, destroy or switch by
 * publishing a ScannerAction through a bindable property for whatever observes it. Raw scans pause
 * the scanner, are resolved to a ScannedCode and are handed to the onScannedCode hook. The three
 * lateinit collaborators must be set before use, and onInitialize records camera permission once
 * it is granted.
 */
package dk.meldenia.coopplus.scanner.base

import binding.bindable
import dk.meldenia.coopplus.scanner.codes.RawScannedData
import permissions.PermissionManager
import permissions.checkCameraPermission
import resolver.AppScannedCodeResolver
import scancodes.ScannedCode
import scanner.BR
import scanner.ScannerManager
import scanning.ScannerState
import scanning.ScannerType
import timber.log.Timber
import viewmodel.BaseViewModel

abstract class BaseScannerViewModel<C> : BaseViewModel<C>() {

    enum class ScannerAction {
        NONE,
        START_SCANNER,
        STOP_SCANNER,
        RESUME_SCANNER,
        PAUSE_SCANNER,
        DESTROY_SCANNER,
        SWITCH_SCANNER
    }

    lateinit var scannerManager: ScannerManager

    lateinit var appScannedCodeResolver: AppScannedCodeResolver

    lateinit var permissionManager: PermissionManager

    var scannerActions: ScannerAction by bindable(ScannerAction.NONE, BR.scannerActions, false)
        private set

    open fun onScannerError(throwable: Throwable) {
        Timber.p(throwable, "Scanner error")
    }

    open var hasCameraPermission: Boolean = false

    /**
     * The state is read from scannerManager on each access, so reading it before scannerManager is
     * set throws.
     */
    val scannerState: ScannerState
        get() = scannerManager.scannerState()

    open fun startScanner() {
        Timber.a("Starting scanner")
        scannerActions = ScannerAction.START_SCANNER
    }

    open fun onScannedCode(scannedCode: ScannedCode) {}

    /**
     * Pausing first stops further scans while this one is handled. Nothing here resumes the
     * scanner, so subclasses must call resumeScanner to scan again.
     */
    open fun onScannedData(scannedData: RawScannedData) {
        pauseScanner()
        val code = appScannedCodeResolver.resolve(scannedData)
        onScannedCode(code)
    }

    fun stopScanner() {
        Timber.a("Stopping scanner")
        scannerActions = ScannerAction.STOP_SCANNER
    }


    fun disconnectScanner() {
        Timber.a("Disconnecting from scanner")
        scannerActions = ScannerAction.DESTROY_SCANNER
    }

    fun resumeScanner() {
        Timber.a("Resuming scanner")
        scannerActions = ScannerAction.RESUME_SCANNER
    }

    fun pauseScanner() {
        Timber.a("Pausing scanner")
        scannerActions = ScannerAction.PAUSE_SCANNER
    }

    open fun switchScanner(scannerType: ScannerType) {
        // The action is published only when switchTo reports success.
        if (scannerManager.switchTo(scannerType)) {
            scannerActions = ScannerAction.SWITCH_SCANNER
        }
    }


    override fun onInitialize() {
        super.onInitialize()
        // Denied results are filtered out, so this never sets hasCameraPermission back to false,
        // and the subscription is handed to addDisposable.
        addDisposable(
            permissionManager.checkCameraPermission()
                .filter { it.granted }
                .subscribe(
                    { hasCameraPermission = true },
                    { Timber.e(it, "Could not check camera permission") }
                )
        )
    }
}
