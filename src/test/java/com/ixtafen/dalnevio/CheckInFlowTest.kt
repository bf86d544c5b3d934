package com.ixtafen.dalnevio

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.dalnevio.DalneVioViewModel
import app.scanner.ui.R as ScannerR
import app.ui.promo.ToolbarPromoBinding
import com.ixtafen.dalnevio.states.checkedin.CheckedInFragment
import com.ixtafen.dashboard.base.tabbar.TabbarView
import com.ixtafen.shoppinglist.SignedInScreens
import mock.scanner.MockScannerProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The POS check-in flow as its navigator routes it: a till's code scanned on the pay tab opens the
 * start screen, which checks in (CheckInServer); while checking in the loading screen takes its place,
 * once checked in the checked-in screen, which shows the till's welcome; closing it ends the check-in
 * and leaves the check-in screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CheckInServer.App::class)
class CheckInFlowTest {

    private fun until(done: () -> Boolean): Boolean {
        repeat(150) {
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    @Test
    fun aCheckInGoesFromStartThroughLoadingToCheckedIn() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        assertTrue("not signed in", until { app.authenticationManager.isTokenValid() })
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        Robolectric.buildActivity(Class.forName(splash).asSubclass(android.app.Activity::class.java), launcher.setClassName(app, splash)).setup()
        assertTrue(until { shadowOf(app).peekNextStartedActivity() != null })
        ShadowChoreographer.setPaused(true)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val navHost = dashboard.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment
        assertTrue(until { dashboard.findViewById<TabbarView>(R.id.tabbar) != null })
        dashboard.findViewById<TabbarView>(R.id.tabbar)!!.findViewById<View>(ProfiDashboardTab.PAY.id)!!.performClick()
        assertTrue(until { screen() is ScannerFragment })
        val scanner = screen() as ScannerFragment
        scanner.viewModel.switchScanner(MockScannerProvider)
        assertTrue(until { scanner.view?.findViewById<View>(ScannerR.id.mock_qr) != null })
        val destinations = mutableListOf<Int>()
        navHost.navController.addOnDestinationChangedListener { _, destination, _ -> destinations += destination.id }

        scanner.requireView().findViewById<EditText>(ScannerR.id.mock_scanner_input)!!.setText("https://profi.ro/pos-checkin?location=till-7")
        scanner.requireView().findViewById<View>(ScannerR.id.mock_qr)!!.performClick()

        assertTrue("screens: $destinations ${CheckInServer.requests}", until { screen() is CheckedInFragment })
        assertEquals(listOf(R.id.startDalneVioScreen, R.id.checkInLoadingScreen, R.id.checkedInScreen),
            destinations.filter { it in setOf(R.id.startDalneVioScreen, R.id.checkInLoadingScreen, R.id.checkedInScreen) })
        val checkedIn = screen() as CheckedInFragment
        assertTrue(checkedIn.viewModel is DalneVioViewModel)
        assertTrue(until { "Welcome" in SignedInScreens.texts(checkedIn.view) })
        val texts = SignedInScreens.texts(checkedIn.view)
        println("checked-in screen texts: $texts")
        assertTrue(texts.containsAll(listOf(app.getString(R.string.pos_checked_in_title), "Welcome", "Pay at the till")))

        // The toolbar's close ends the check-in, which leaves the check-in screens.
        (checkedIn.binding as ToolbarPromoBinding).toolbar.onCloseAction!!.invoke()
        assertTrue("screen: ${screen()}", until { screen() is ScannerFragment })
    }
}
