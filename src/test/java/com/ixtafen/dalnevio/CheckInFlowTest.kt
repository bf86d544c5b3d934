package com.ixtafen.dalnevio

import android.view.View
import android.widget.EditText
import app.dalnevio.DalneVioViewModel
import app.scanner.ui.R as ScannerR
import app.ui.promo.ToolbarPromoBinding
import com.ixtafen.dalnevio.states.checkedin.CheckedInFragment
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.scanner.ScannerFragment

/**
 * The POS check-in flow as its navigator routes it: a till's code scanned on the pay tab opens the
 * start screen, which checks in (CheckInServer); while checking in the loading screen takes its place,
 * once checked in the checked-in screen, which shows the till's welcome; closing it ends the check-in
 * and leaves the check-in screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CheckInServer.App::class)
class CheckInFlowTest {

    @Test
    fun aCheckInGoesFromStartThroughLoadingToCheckedIn() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        val dashboard = startDashboard(app)
        val navHost = SignedInScreens.navHost(dashboard)
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment
        val scanner = SignedInScreens.openMockScanner(dashboard)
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
