/*
 * Checks the generated navigation directions and argument classes for the voucher screens. Three
 * tests work on bundles alone. One inflates the dashboard navigation graph with a
 * NavHostController built on a started FragmentActivity, then looks up the node that the unwrap
 * directions point to.
 */
package app.gifts

import android.app.Application
import app.voucher.unwrap.VoucherUnwrapActions
import app.voucher.unwrap.VoucherUnwrapFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.R
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator

/** The voucher list opens the unwrap and details screens with the arguments those screens read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherNavigationTest {

    @Test
    fun unwrapDirectionsCarryTheArgumentsTheUnwrapScreenReads() {
        // Round-trips through the bundle: args read back from the directions' arguments must equal
        // args built directly, so key names and types must match on both sides.
        val directions = VoucherUnwrapActions.createSkipWiggle(42L, skipWiggleAnimation = true)

        val args = VoucherUnwrapFragmentArgs.fromBundle(directions.arguments)

        assertEquals(R.id.voucherUnwrapScreen, directions.actionId)
        assertEquals(VoucherUnwrapFragmentArgs(42L, skipWiggleAnimation = true), args)
    }

    @Test
    fun theDashboardGraphHoldsTheUnwrapScreenThatAWrappedVoucherOpens() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavHostController(activity).apply {
            // Both navigators are registered before inflating, because graph inflation resolves
            // each destination through the navigator it names; android.R.id.content is only a
            // container id and no fragment is shown.
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        val graph = controller.navInflater.inflate(R.xml.dashboard_nav_graph)
        val directions = app.gifts.VoucherScreens.toVoucherUnwrapScreen(5L, skipWiggleAnimation = false)

        val unwrap = graph.findNode(R.id.vouchersNavGraph) as androidx.navigation.NavGraph
        // The directions' action id is looked up as a destination inside the nested
        // vouchersNavGraph, so this cast fails if that id names a dialog or a graph instead of a
        // fragment.
        val destination = unwrap.findNode(directions.actionId) as FragmentNavigator.Destination
        assertEquals("com.ixtafen.vouchers.unwrap.VoucherUnwrapFragment", destination.className)
        // The graph must declare false as the default for skipWiggleAnimation, the same default
        // the args class falls back to below.
        assertEquals(false, destination.arguments["skipWiggleAnimation"]!!.defaultValue)
    }

    @Test
    fun detailsDirectionsCarryIdAndTranslation() {
        val directions = VoucherUnwrapActions.createBottomTranslation(7L, 12.5f)

        assertEquals(R.id.voucherDetailsScreen, directions.actionId)
        assertEquals(7L, directions.arguments.getLong("id"))
        assertEquals(12.5f, directions.arguments.getFloat("bottomBackgroundTranslateY"))
    }

    @Test
    fun unwrapArgsNeedAnIdAndDefaultToWiggling() {
        // Removing the optional key makes fromBundle fall back to its default. The id has no
        // default, so an empty bundle must end in IllegalArgumentException.
        val bundle = VoucherUnwrapFragmentArgs(3L).toBundle().apply { remove("skipWiggleAnimation") }
        assertFalse(VoucherUnwrapFragmentArgs.fromBundle(bundle).skipWiggleAnimation)

        val missingId = runCatching { VoucherUnwrapFragmentArgs.fromBundle(android.os.Bundle()) }
        assertTrue(missingId.exceptionOrNull() is IllegalArgumentException)
    }
}
