package com.ixtafen.vouchers.unwrap

import app.binding3.ProfileScreenBinding
import app.gifts.VoucherScreens
import app.voucher.unwrap.VoucherUnwrapViewModel
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.until
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The gift unwrap screen in the signed-in app, as the voucher list opens it for a voucher still
 * wrapped as a gift (VouchersNavigator.showAssignedVoucher: VoucherScreens' directions, made by the
 * fragment factory the way the dashboard graph's voucherUnwrapScreen destination is): injected from
 * the app's graph, bound through the com.ixtafen.ui module mapper, it loads the voucher from the
 * vouchers server (VoucherServer) and shows what it was received for; its open button opens the gift
 * on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VoucherServer.App::class)
class VoucherUnwrapScreenTest {

    @Test
    fun unwrapShowsTheGiftAndItsButtonOpensIt() {
        val activity = Robolectric.buildActivity(SignedInScreens.ScreenHost::class.java).setup().get()
        // The gift's Lottie wiggle repeats for ever: frames run only as the clock is moved on.
        ShadowChoreographer.setPaused(true)
        val directions = VoucherScreens.toVoucherUnwrapScreen(7L, skipWiggleAnimation = false)
        val screen = activity.supportFragmentManager.fragmentFactory.instantiate(
            activity.classLoader, "com.ixtafen.vouchers.unwrap.VoucherUnwrapFragment",
        ).apply { arguments = directions.arguments } as VoucherUnwrapFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        assertTrue("gift: ${SignedInScreens.texts(screen.view)} ${VoucherServer.requests}",
            until { SignedInScreens.texts(screen.view).contains("Your birthday") })
        println("gift unwrap texts: ${SignedInScreens.texts(screen.view)}")
        assertTrue(screen.viewModel is VoucherUnwrapViewModel)
        assertTrue(SignedInScreens.texts(screen.view).containsAll(listOf("Open gift", "Tap the gift to open it")))

        (screen.binding as ProfileScreenBinding).mActionButton.performClick()
        assertTrue("opened: ${VoucherServer.requests}", until { VoucherServer.opened })
    }
}
