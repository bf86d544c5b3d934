package ro.quarevio.store.offers.details

import androidx.databinding.DataBindingUtil
import app.chain.ui.ChainDetailBinding
import app.coupon.CouponDetailsViewModel
import app.navigation.CouponDetailsNavigation
import app.ui.binding2.CouponDetailsContentBinding
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.until
import coupon.details.CouponDetailsFragment2
import offersoverview.OffersOverviewArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ro.quarevio.store.offers.overview.OffersOverviewFragment
import ro.quarevio.store.offers.overview.OffersTab

/**
 * The coupon details in the signed-in app: the offers overview's app coupons page loads the coupon
 * from the coupons server (CouponServer) into the app's coupon repository, then the details screen
 * that the offers graph names for the navigator's toCouponDetailsScreen (with the coupon's id) is
 * made as the navigation host makes it, injected from the app's graph and bound through the
 * app-level binder mapper: it shows the coupon's title, price, discount badge and activate button;
 * the button activates the coupon on the server and the screen then shows it activated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CouponServer.App::class)
class CouponDetailsScreenTest {

    @Test
    fun detailsShowTheCouponAndItsActivateButtonActivates() {
        val activity = Robolectric.buildActivity(SignedInScreens.ScreenHost::class.java).setup().get()
        // Loading bubbles animate while something loads: frames run only as the clock is moved on.
        ShadowChoreographer.setPaused(true)
        val overview = OffersOverviewFragment().apply { arguments = OffersOverviewArgs(OffersTab.APP_COUPONS).toBundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, overview).commitNow()
        assertTrue("coupons: ${SignedInScreens.texts(overview.view)} ${CouponServer.requests}",
            until { SignedInScreens.texts(overview.view).contains("Apples") })

        val directions = CouponDetailsNavigation.toCouponDetailsScreen("c1")
        val screen = activity.supportFragmentManager.fragmentFactory.instantiate(
            activity.classLoader, "ro.quarevio.store.offers.details.CouponDetailsFragment",
        ).apply { arguments = directions.arguments } as CouponDetailsFragment2<*>
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        assertTrue("details: ${SignedInScreens.texts(screen.view)} ${CouponServer.requests}",
            until { SignedInScreens.texts(screen.view).contains("Activate") })

        val texts = SignedInScreens.texts(screen.view)
        println("coupon details texts: $texts")
        val frame = screen.binding as ChainDetailBinding
        val content = DataBindingUtil.getBinding<CouponDetailsContentBinding>(frame.scrollView.getChildAt(0))!!
        assertTrue(screen.viewModel is CouponDetailsViewModel)
        assertTrue(texts.containsAll(listOf("Apples", "Valid until 15.03.2026", "Activate", "APL1")))
        assertTrue(texts.toString(), texts.any { it.startsWith("Regular price") && Regex(",\\d{2}(\\D|$)").containsMatchIn(it) })
        assertEquals(7f, content.priceText.amount)

        frame.topFrame.getChildAt(0).performClick()
        assertTrue("activated: ${SignedInScreens.texts(screen.view)} ${CouponServer.requests}",
            until { SignedInScreens.texts(screen.view).contains("Activated: show this coupon at the checkout") })
        assertTrue(CouponServer.requests.contains("POST /v1/coupons/c1/activate"))

        // A percentage discount shows as its whole percent: 0.53 is "53%".
        val percentScreen = activity.supportFragmentManager.fragmentFactory.instantiate(
            activity.classLoader, "ro.quarevio.store.offers.details.CouponDetailsFragment",
        ).apply { arguments = CouponDetailsNavigation.toCouponDetailsScreen("c2").arguments } as CouponDetailsFragment2<*>
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, percentScreen).commitNow()
        assertTrue("percent: ${SignedInScreens.texts(percentScreen.view)}",
            until { SignedInScreens.texts(percentScreen.view).contains("Pears") })
        val percentFrame = percentScreen.binding as ChainDetailBinding
        val percentContent = DataBindingUtil.getBinding<CouponDetailsContentBinding>(percentFrame.scrollView.getChildAt(0))!!
        assertEquals("53%", percentContent.priceText.text.toString())
    }
}
