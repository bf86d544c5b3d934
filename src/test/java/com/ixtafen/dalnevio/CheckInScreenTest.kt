package com.ixtafen.dalnevio

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.scanner.ui.R as ScannerR
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.shoppinglist.SignedInScreens
import mock.scanner.MockScannerProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.dashboard.DashboardActivity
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
        val until = System.currentTimeMillis() + 15_000
        while (!app.authenticationManager.isTokenValid()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > until) fail("not signed in")
            Thread.sleep(20)
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        Robolectric.buildActivity(Class.forName(splash).asSubclass(android.app.Activity::class.java), launcher.setClassName(app, splash)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        ShadowChoreographer.setPaused(true)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, started).setup().get()
        frames()
        dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.PAY.id)!!.performClick()
        frames()
        val scanner = currentScreen(dashboard) as ScannerFragment
        scanner.viewModel.switchScanner(MockScannerProvider)
        frames()
        val navController = (dashboard.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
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
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
}
