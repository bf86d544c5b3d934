/*
 * Base view model for scanner screens. Its command methods do not drive the scanner directly; each
 * only logs and writes a ScannerAction into a bound property that the view observes. handleScan
 * pauses, resolves raw data through the resolver and passes the result to the onCodeScanned hook
 * for subclasses. activate checks camera permission and sets isScanning once permission is
 * granted, with the subscription disposed when the view model goes inactive.
 */
package com.ixtafen.scanner.base

import android.graphics.Bitmap
import logging.AppLogger
import com.ixtafen.scanner.codes.RawScannedData
import app.scan.ScannedCode
import app.permission.PermissionManager
import app.permission.checkCameraPermission
import app.scan.resolve.ScanResultResolver
import app.databinding.BR
import app.scanner.ui.ScannerState
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import scanner.ScannerAdapter
import scanner.Named

abstract class BaseScannerViewModel<C> : BaseViewModel<C>() {

    /**
     * These three dependencies are lateinit and must be assigned before any method that uses them
     * is called, or access throws.
     */
    lateinit var scannerManager: ScannerState
    lateinit var appScannedCodeResolver: ScanResultResolver
    lateinit var permissionManager: PermissionManager
    open var isScanning: Boolean = false
    /**
     * Calls createScanner on every read, so each access asks the manager again.
     */
    val currentScannerType: ScannerAdapter get() = scannerManager.createScanner()

    // Delegates
    var scannerActions: ScannerAction by bindField(ScannerAction.NONE, BR.scannerAction, onlyDistinct = false)
        private set

    open fun handleScan(scannedData: RawScannedData) {
        // Pause because we are trying to decode
        pauseScanner()

        // Resolve the code
        val scannedCode = appScannedCodeResolver.resolve(scannedData)
        onCodeScanned(scannedCode = scannedCode)
    }

    open fun onCodeScanned(scannedCode: ScannedCode) {
        // nothing
    }

    /** A camera frame handed on by the scanner (BaseScannerFragment's image listener). */
    open fun onScannedImage(image: Bitmap) {
        // nothing
    }

    open fun startScanner() {
        AppLogger.info("Starting scanner")
        scannerActions = ScannerAction.START_SCANNER
    }

    fun resumeScanner() {
        AppLogger.info("Resuming scanner")
        scannerActions = ScannerAction.RESUME_SCANNER
    }

    fun pauseScanner() {
        AppLogger.info("Pausing scanner")
        scannerActions = ScannerAction.PAUSE_SCANNER
    }

    open fun stopScanner() {
        AppLogger.info("Stopping scanner")
        scannerActions = ScannerAction.STOP_SCANNER
    }

    fun disconnectScanner() {
        AppLogger.info("Disconnecting from scanner")
        scannerActions = ScannerAction.DESTROY_SCANNER
    }

    open fun switchScanner(scannerType: Named) {
        // A type the manager does not switch to (switching disabled) leaves the action unchanged.
        if (scannerManager.switchScanner(scannerType)) {
            scannerActions = ScannerAction.SWITCH_SCANNER
        }
    }

    open fun onScannerError(throwable: Throwable) {
        AppLogger.warning(throwable, "Scanner error")
    }

    override fun activate() {
        super.activate()

        // Denials are filtered out, so only a granted result sets isScanning; a denial leaves it
        // unchanged and errors are only logged.
        permissionManager.checkCameraPermission()
            .filter { it.granted }
            .subscribe({
                isScanning = true
            }, {
                AppLogger.error(it, "Could not check camera permission")
            })
            .disposeOnInactive()
    }

    /**
     * NONE is the starting value before any command has been issued.
     */
    enum class ScannerAction {
        NONE,
        START_SCANNER,
        STOP_SCANNER,
        RESUME_SCANNER,
        PAUSE_SCANNER,
        DESTROY_SCANNER,
        SWITCH_SCANNER
    }
}
