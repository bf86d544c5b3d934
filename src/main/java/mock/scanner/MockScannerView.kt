/*
 * Stands in for a camera scanner. createView inflates a layout with three buttons that send the
 * typed text as a QR, EAN or UNSUPPORTED scan, and a fourth button that lists the canned
 * MockInputData by title. Both paths end in deliverResult, which wraps the data in RawScannedData
 * for the registered listener and then vibrates. Scans made before setScanResultListener, or after
 * onDestroy or release, are dropped without error.
 */
package mock.scanner

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.RectF
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.extensions.getLayoutInflater
import app.scanner.ui.R
import app.scanner.ui.ScannerLayouts
import com.ixtafen.scanner.codes.RawScannedData
import com.ixtafen.scanner.codes.RawScannedData.Symbology
import com.ixtafen.scanner.codes.RawScannedData.Symbology.EAN
import com.ixtafen.scanner.codes.RawScannedData.Symbology.QR
import com.ixtafen.scanner.codes.RawScannedData.Symbology.UNSUPPORTED
import scanner.HapticFeedback
import scanner.ImageResultListener
import scanner.ScanResultListener
import scanner.ScannerAdapter

class MockScannerView(
    private val mockInputData: List<MockInputData>
) : ScannerAdapter {

    private var scannerResultListener: ScanResultListener? = null
    /**
     * Optional: while it is null, deliverResult still delivers the scan but skips the vibration.
     */
    private var feedback: HapticFeedback? = null

    /**
     * Kept so setBounds can pad the inflated view; it is null until createView runs, so bounds set
     * earlier change no padding.
     */
    private var rootView: View? = null
    private var windowInsets: RectF? = null

    /**
     * The layout is inflated with a null parent, so the XML root's layout params are not applied;
     * the lint warning about this is suppressed.
     */
    @SuppressLint("InflateParams")
    override fun createView(context: Context): View {
        val inflate = context.getLayoutInflater().inflate(ScannerLayouts.mockScannerView, null, false)

        rootView = inflate

        // Each !! makes a layout that lacks one of these ids fail here with a NullPointerException
        // rather than later on a click.
        val edit = inflate.findViewById<EditText>(R.id.mock_scanner_input)!!

        inflate.findViewById<View>(R.id.mock_qr)!!.apply {
            setOnClickListener { onQrClicked(edit, this@MockScannerView, view = it) }
        }
        inflate.findViewById<View>(R.id.mock_ean)!!.setOnClickListener {
            onEanClicked(edit, this@MockScannerView, view = it)
        }
        inflate.findViewById<View>(R.id.mock_unsupported)!!.setOnClickListener {
            onUnsupportedClicked(edit, this@MockScannerView, view = it)
        }
        inflate.findViewById<View>(R.id.mock_input_chooser)!!.setOnClickListener {
            showInputChooser(this@MockScannerView, it)
        }

        return inflate
    }

    /**
     * Only the top inset is applied, as top padding, and the other sides are kept; for example, a
     * top of 48.7 gives 48 px, because toInt truncates.
     */
    override fun setBounds(value: RectF?) {
        windowInsets = value

        // A null bound leaves the current padding as it is.
        if (value == null) return

        rootView?.let {
            it.setPadding(
                it.paddingLeft,
                value.top.toInt(),
                it.paddingRight,
                it.paddingBottom
            )
        }
    }

    /**
     * The lifecycle callbacks do nothing, since the view starts no work of its own.
     */
    override fun onStart() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

    private fun onQrClicked(input: EditText, scannerAdapter: MockScannerView, view: View) {
        deliverTypedText(input, scannerAdapter, QR)
    }

    private fun onEanClicked(input: EditText, scannerAdapter: MockScannerView, view: View) {
        deliverTypedText(input, scannerAdapter, EAN)
    }

    private fun onUnsupportedClicked(input: EditText, scannerAdapter: MockScannerView, view: View) {
        deliverTypedText(input, scannerAdapter, UNSUPPORTED)
    }

    /**
     * The EditText content is sent as it stands, even when empty, with no trimming or checks.
     */
    private fun deliverTypedText(
        input: EditText,
        scannerAdapter: MockScannerView,
        symbology: Symbology
    ) {
        deliverResult(input.text.toString(), symbology, scannerAdapter)
    }

    private fun showInputChooser(scannerAdapter: MockScannerView, view: View) {

        // The titles keep the list order, so a dialog position maps straight back to an index in
        // mockInputData.
        val array =
            scannerAdapter.mockInputData.map { it.title }.toTypedArray()

        AlertDialog.Builder(view.context).apply {
            // -1 preselects no row, and tapping a row acts at once, without a confirm button.
            setSingleChoiceItems(
                array,
                -1
            ) { dialog: DialogInterface, which: Int ->
                onInputChosen(dialog, which, scannerAdapter)
            }
        }.show()
    }

    private fun onInputChosen(
        dialog: DialogInterface,
        which: Int,
        scannerAdapter: MockScannerView
    ) {
        dialog.dismiss()
        // which is the tapped row's position; for example, the second title picks
        // mockInputData[1].
        val selectedData = scannerAdapter.mockInputData[which]
        deliverResult(
            selectedData.data,
            selectedData.type,
            scannerAdapter
        )
    }

    /**
     * The listener receives the scan before the haptic feedback fires, and each step runs only if
     * it was set.
     */
    private fun deliverResult(
        data: String,
        symbology: Symbology,
        scannerAdapter: MockScannerView
    ) {
        scannerAdapter.scannerResultListener?.onResult(RawScannedData(data, symbology))
        scannerAdapter.feedback?.vibrate()
    }

    override fun setFeedback(feedback: HapticFeedback) {
        this.feedback = feedback
    }

    override fun setScanResultListener(scannerResultListener: ScanResultListener) {
        this.scannerResultListener = scannerResultListener
    }

    override fun setImageListener(imageResultListener: ImageResultListener) {
    }

    override fun onDestroy() {
        scannerResultListener = null
    }

    /**
     * Like onDestroy, this clears only the listener; feedback and rootView stay set.
     */
    override fun release() {
        scannerResultListener = null
    }
}
