/*
 * Hosts a scanner view inside a fragment and relays lifecycle events and view-model commands to a
 * ScannerAdapter. On view creation it takes the adapter from the view model, inserts the adapter's
 * view into the container, wires the result and image listeners, and starts observing scanner
 * actions. Scan results are re-posted through a main-looper Handler before reaching
 * viewModel.handleScan. The adapter and handler are both set in startScanner, and onDestroyView
 * drops pending posts and releases the adapter.
 */
package scanner

import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.scanner.ui.ScannerBindings
import com.ixtafen.core.arch.BaseFragment
import com.ixtafen.core.ui.utils.whenLaidOut
import com.ixtafen.scanner.base.BaseScannerViewModel
import com.ixtafen.scanner.base.BaseScannerViewModel.ScannerAction
import com.ixtafen.scanner.codes.RawScannedData
import timber.log.Timber

abstract class BaseScannerFragment<VM : BaseScannerViewModel<out Any?>, B : ViewDataBinding> : BaseFragment<VM, B>() {
    /**
     * Set in startScanner; reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var scannerAdapter: ScannerAdapter

    private var mainHandler: Handler? = null

    /**
     * Id of the ViewGroup under binding.root that holds the scanner view; it must exist, because
     * every lookup uses !!.
     */
    abstract val scannerContainerId: Int

    /**
     * With NO_ID, findViewById returns null, so no bounds are sent to the adapter.
     */
    open val boundsViewId: Int = View.NO_ID

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        startScanner()
        observeScannerActions()
    }

    override fun onResume() {
        super.onResume()
        // Restarts only if the view model still reports scanning, while onPause stops it
        // unconditionally.
        if (viewModel.isScanning) {
            viewModel.startScanner()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopScanner()
    }

    override fun onDestroyView() {
        // Pending posts are removed before release, so no queued delivery or restart runs against
        // the released adapter.
        binding.root.findViewById<ViewGroup>(scannerContainerId)!!.removeAllViews()
        viewModel.disconnectScanner()
        mainHandler?.removeCallbacksAndMessages(null)
        scannerAdapter.release()
        super.onDestroyView()
    }

    private fun startScanner() {
        scannerAdapter = viewModel.currentScannerType
        val containerLayout: ViewGroup = binding.root.findViewById<ViewGroup>(scannerContainerId)!!
        // Index 0 places the scanner view behind any other children of the container.
        containerLayout.addView(scannerAdapter.createView(requireContext()), 0)
        mainHandler = Handler(Looper.getMainLooper())
        // Results are handed to the main looper instead of being handled on whatever thread the
        // adapter calls back on.
        scannerAdapter.setScanResultListener { scannedData: RawScannedData -> this.postScannedData(scannedData) }
        scannerAdapter.setImageListener(viewModel::onScannedImage)
        binding.root.findViewById<View>(boundsViewId)?.let {
            // Bounds are read only after layout, when left, top, right and bottom hold real values
            // relative to the view's parent.
            it.whenLaidOut {
                scannerAdapter.setBounds(RectF(it.left.toFloat(), it.top.toFloat(), it.right.toFloat(), it.bottom.toFloat()))
            }
        }
    }

    private fun deliverScannedData(scannedData: RawScannedData) {
        viewModel.handleScan(scannedData)
    }

    private fun postScannedData(scannedData: RawScannedData) {
        mainHandler?.post { deliverScannedData(scannedData) }
    }

    /**
     * Posting delays the restart until the current action callback has returned.
     */
    private fun scheduleRestart() {
        mainHandler?.post {
            restartScanner()
        }
    }

    /**
     * Tears down the old adapter in pause, stop, destroy order, builds a fresh one through
     * startScanner, then starts and resumes it; any failure is logged and reported through
     * onScannerError.
     */
    private fun restartScanner() {
        try {
            scannerAdapter.onPause()
            scannerAdapter.onStop()
            scannerAdapter.onDestroy()

            binding.root.findViewById<ViewGroup>(scannerContainerId)!!.removeAllViews()

            // Start fresh scanner adapter
            startScanner()
            scannerAdapter.onStart()
            scannerAdapter.onResume()

        } catch (t: Throwable) {
            Timber.e(t, "Fail to switch scanner:")
            viewModel.onScannerError(t)
        }
    }

    private fun observeScannerActions() {
        viewModel.bindCallback(ScannerBindings.scannerActions) {
            // Reads the current action from the view model on each binding callback; only
            // START_SCANNER failures are caught and reported here.
            when (viewModel.scannerActions) {
                ScannerAction.START_SCANNER -> {
                    try {
                        scannerAdapter.onStart()
                    } catch (t: Throwable) {
                        Timber.e(t, "Fail to start scanner:")
                        viewModel.onScannerError(t)
                    }
                }
                ScannerAction.RESUME_SCANNER -> scannerAdapter.onResume()
                ScannerAction.PAUSE_SCANNER -> scannerAdapter.onPause()
                ScannerAction.STOP_SCANNER -> scannerAdapter.onStop()
                ScannerAction.DESTROY_SCANNER -> scannerAdapter.onDestroy()
                ScannerAction.SWITCH_SCANNER -> scheduleRestart()
                else -> Unit
            }
        }
    }
}
