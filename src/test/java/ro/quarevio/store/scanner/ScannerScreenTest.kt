package ro.quarevio.store.scanner

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.scan.resolve.EanBarCode
import com.ixtafen.dashboard.base.tabbar.TabbarView
import app.scanner.ui.R as ScannerR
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
import java.time.Duration
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.SignedInProfiApp
import ro.quarevio.store.dashboard.DashboardActivity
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
        val until = System.currentTimeMillis() + 15_000
        while (!app.authenticationManager.isTokenValid()) {
            idle()
            if (System.currentTimeMillis() > until) fail("not signed in")
            Thread.sleep(20)
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        Robolectric.buildActivity(Class.forName(splash).asSubclass(android.app.Activity::class.java), launcher.setClassName(app, splash)).setup()
        idle()
        val started = shadowOf(app).nextStartedActivity
        // The home tab (the start) animates its loading bubbles while shown: frames run for a while.
        ShadowChoreographer.setPaused(true)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, started).setup().get()
        frames()

        dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.PAY.id)!!.performClick()
        frames()

        val screen = currentScreen(dashboard)
        assertTrue("screen: $screen", screen is ScannerFragment)
        val scanner = screen as ScannerFragment
        val container = scanner.requireView().findViewById<ViewGroup>(R.id.scannerContainer)!!
        assertEquals(1, container.childCount)

        scanner.viewModel.switchScanner(MockScannerProvider)
        frames()

        container.findViewById<EditText>(ScannerR.id.mock_scanner_input)!!.setText("5941234567898")
        container.findViewById<View>(ScannerR.id.mock_ean)!!.performClick()
        frames()

        assertEquals(EanBarCode("5941234567898"), scanner.viewModel.scannedCode)
    }

    private fun currentScreen(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
}
