package com.ixtafen.paymentsettings.pin

import com.ixtafen.dalnevio.StandInPayInStoreTest
import com.ixtafen.paymentsettings.overview.PaymentSettingsFragment
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R

/**
 * Payment settings' change-PIN step against the backend stand-in: the PIN check, then the token with the
 * "profile.edit" scope for the "idp" service (PinCodeWebService.renewToken, fetched from the stand-in's
 * sign-in in the background), then the PIN screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInPayInStoreTest.App::class)
class PinStepStandInTest {

    @Test
    fun theChangePinStepRenewsTheTokenAtTheStandInAndOpensThePinScreen() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        SignedInScreens.onWifi(app)
        val dashboard = startDashboard(app)
        val navController = SignedInScreens.navHost(dashboard).navController
        SignedInScreens.openMoreItem(dashboard, app.getString(R.string.more_menu_item_payment_settings))
        assertTrue(until { navController.currentDestination?.id == R.id.paymentSettingsScreen })
        val overview = SignedInScreens.navHost(dashboard).childFragmentManager.primaryNavigationFragment as PaymentSettingsFragment

        overview.viewModel.onPinItemClicked()
        assertTrue("destination: ${navController.currentDestination}",
            until { navController.currentDestination?.id == R.id.changePinCodeScreen })
    }
}
