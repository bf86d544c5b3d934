/*
 * Exercises MockScannerView, a scanner view without a camera. The typed text is sent with the
 * symbology of the button pressed, and a chooser dialog lists the MockInputData entries and sends
 * the picked one's code. Each test builds a new view, sets the listener that collects into scans
 * and a vibration feedback, then drives the view. release stops delivery.
 */
package mock.scanner

import android.view.View
import android.widget.EditText
import app.scanner.ui.R
import com.ixtafen.scanner.codes.RawScannedData
import com.ixtafen.scanner.codes.RawScannedData.Symbology
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import scanner.HapticFeedback

/** The scanner where no camera is: typed or chosen codes reach the scan listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MockScannerViewTest {

    /**
     * The chooser is an AppCompat AlertDialog, which needs an AppCompat theme on the context that
     * creates it.
     */
    private val context = org.robolectric.RuntimeEnvironment.getApplication()
        .also { it.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }
    private val scans = mutableListOf<RawScannedData>()
    /**
     * The one chooser entry: a label, its symbology and its code.
     */
    private val scanner = MockScannerView(listOf(MockInputData("Check-in", Symbology.QR, "https://qr.example/checkin?l=1")))
    /**
     * The listener and feedback are set right after createView, before any click.
     */
    private val view: View = scanner.createView(context).also {
        scanner.setScanResultListener { scans += it }
        scanner.setFeedback(HapticFeedback.VibrationFeedback(context))
    }

    @Test
    fun typedCodeIsScannedAsTheChosenSymbology() {
        // The same text goes out as EAN and then as QR. Empty text is still sent, as UNSUPPORTED.
        view.findViewById<EditText>(R.id.mock_scanner_input)!!.setText("5701234567899")
        view.findViewById<View>(R.id.mock_ean)!!.performClick()
        view.findViewById<View>(R.id.mock_qr)!!.performClick()
        view.findViewById<EditText>(R.id.mock_scanner_input)!!.setText("")
        view.findViewById<View>(R.id.mock_unsupported)!!.performClick()

        assertEquals(
            listOf(
                RawScannedData("5701234567899", Symbology.EAN),
                RawScannedData("5701234567899", Symbology.QR),
                RawScannedData("", Symbology.UNSUPPORTED)
            ),
            scans
        )
    }

    @Test
    fun chosenTestCodeIsScannedAndReleaseStopsDelivery() {
        view.findViewById<View>(R.id.mock_input_chooser)!!.performClick()
        // Item 0 is the only entry passed to the constructor.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog.listView).performItemClick(0)
        // Runs the main-looper work queued by the item click, so the asserts below see the scan
        // and the closed dialog.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(RawScannedData("https://qr.example/checkin?l=1", Symbology.QR)), scans)
        assertTrue(!dialog.isShowing)

        // After release, a click sends nothing, so scans keeps one entry.
        scanner.release()
        view.findViewById<View>(R.id.mock_qr)!!.performClick()
        assertEquals(1, scans.size)
    }
}
