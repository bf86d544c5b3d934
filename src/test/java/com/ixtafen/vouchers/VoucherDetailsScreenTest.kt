package com.ixtafen.vouchers

import app.stores.databinding.StoreDetailBindingImpl
import app.gifts.VoucherScreens
import app.vouchers.details.VoucherDetailsViewModel
import com.ixtafen.vouchers.details.VoucherDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

/**
 * The voucher details as the voucher list opens it (VoucherScreens' directions): ProfiApp's graph
 * injects the screen, which binds voucher_details_screen through the vouchers module's mapper to a
 * view model for the voucher of its arguments.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class VoucherDetailsScreenTest {

    @Test
    fun voucherDetailsIsInjectedForTheVoucherItWasOpenedFor() {
        val directions = VoucherScreens.toVoucherDetailsScreen(42L, -120f)
        val fragment = ScreenHost.show(VoucherDetailsFragment().apply { arguments = directions.arguments })

        assertTrue(fragment.viewModel is VoucherDetailsViewModel)
        assertTrue(fragment.binding is StoreDetailBindingImpl)
        assertEquals(42L, fragment.viewModel.voucherId)
        assertEquals(-120f, fragment.args.bottomBackgroundTranslateY)
    }
}
