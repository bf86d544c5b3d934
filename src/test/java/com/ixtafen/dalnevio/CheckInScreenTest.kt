package com.ixtafen.dalnevio

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.scanner.ui.R as ScannerR
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import mock.scanner.MockScannerProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.dashboard.ProfiDashboardTab
import ro.quarevio.store.scanner.ScannerFragment
import java.time.Duration

/**
 * POS check-in from the pay tab: a till's check-in code read by the scanner (the mock scanner's QR
 * input) is resolved to a check-in code and opens the check-in start screen of the dashboard's
 * check-in graph, which checks in at the till through the app's check-in service (CheckInServer);
 * once checked in, the till's state is polled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CheckInServer.App::class)
class CheckInScreenTest {

    private val app = RuntimeEnvironment.getApplication() as ProfiApp

    private fun frames() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    @Test
    fun aScannedCheckInCodeChecksInAtTheTill() {
        val dashboard = startDashboard(app)
        frames()
        dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.PAY.id)!!.performClick()
        frames()
        val scanner = currentScreen(dashboard) as ScannerFragment
        scanner.viewModel.switchScanner(MockScannerProvider)
        frames()
        val navController = SignedInScreens.navHost(dashboard).navController
        val destinations = mutableListOf<Int>()
        navController.addOnDestinationChangedListener { _, destination, _ -> destinations += destination.id }

        scanner.requireView().findViewById<EditText>(ScannerR.id.mock_scanner_input)!!.setText("https://profi.ro/pos-checkin?location=till-7")
        scanner.requireView().findViewById<View>(ScannerR.id.mock_qr)!!.performClick()
        frames()

        // The start screen opened (the check-in then moves on to its loading and checked-in screens: CheckInFlowTest)
        assertTrue("screens: $destinations", R.id.startDalneVioScreen in destinations)
        // Checked in: the till's state is then polled for the payment to confirm
        assertTrue(CheckInServer.requests.toString(), SignedInScreens.idleUntil { CheckInServer.requests.any { it.startsWith("GET /v1/checkin/state") } })
        assertTrue(CheckInServer.requests.toString(), CheckInServer.requests.contains("""POST /v1/checkin {"qrCode":"till-7"}"""))
    }

    private fun currentScreen(activity: FragmentActivity) =
        SignedInScreens.navHost(activity).childFragmentManager.primaryNavigationFragment
}
