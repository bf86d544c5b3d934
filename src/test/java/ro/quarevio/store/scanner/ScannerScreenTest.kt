package ro.quarevio.store.scanner

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.scan.resolve.EanBarCode
import com.ixtafen.scanner.base.BaseScannerViewModel.ScannerAction
import com.ixtafen.dashboard.base.tabbar.TabbarView
import app.scanner.ui.R as ScannerR
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import mock.scanner.MockScannerProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.SignedInProfiApp
import ro.quarevio.store.dashboard.ProfiDashboardTab

/**
 * The pay tab: the signed-in dashboard's pay tab opens the scanner screen (injected from the app's
 * graph) with the app's scanner in its container; switched to the mock scanner (offered while the
 * mock scanner feature is available), a typed EAN is resolved by the app's resolver to its code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInProfiApp::class)
class ScannerScreenTest {

    private val app = RuntimeEnvironment.getApplication() as ProfiApp

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    private fun frames() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    @Test
    fun payTabShowsTheScannerAndATypedCodeResolvesToItsResult() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The home tab (the start) animates its loading bubbles while shown: frames run for a while.
        val dashboard = startDashboard(app)
        frames()

        dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.PAY.id)!!.performClick()
        frames()

        val screen = currentScreen(dashboard)
        assertTrue("screen: $screen", screen is ScannerFragment)
        val scanner = screen as ScannerFragment
        val container = scanner.requireView().findViewById<ViewGroup>(R.id.scannerContainer)!!
        assertEquals(1, container.childCount)
        // With the camera permission granted, the shown screen starts its scanner.
        assertEquals(ScannerAction.START_SCANNER, scanner.viewModel.scannerActions)

        scanner.viewModel.switchScanner(MockScannerProvider)
        frames()

        container.findViewById<EditText>(ScannerR.id.mock_scanner_input)!!.setText("5941234567898")
        container.findViewById<View>(ScannerR.id.mock_ean)!!.performClick()
        frames()

        assertEquals(EanBarCode("5941234567898"), scanner.viewModel.scannedCode)
    }

    private fun currentScreen(activity: FragmentActivity) =
        SignedInScreens.navHost(activity).childFragmentManager.primaryNavigationFragment
}
