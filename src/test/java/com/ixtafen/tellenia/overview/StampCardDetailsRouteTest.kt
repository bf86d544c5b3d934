package com.ixtafen.tellenia.overview

import android.view.View
import android.view.ViewGroup
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import com.ixtafen.tellenia.details.WeldeTorDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.R
import tellenia.details.WeldeTorDetailsViewModel

/**
 * A stamp card's details: the signed-in start, the home's stamp card blob, the stamp cards overview on
 * its active tab (as StampCardsRouteTest); pressing the active card's row opens its details screen,
 * which shows the card from the stamp cards server: name, reward, stamp progress, activation rule and
 * terms, and no activate button (the card is active).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StampCardServer.App::class)
class StampCardDetailsRouteTest {

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun aStampCardRowOpensTheCardsDetails() {
        val dashboard = startDashboard()
        val navHost = SignedInScreens.navHost(dashboard)
        val overview = StampCardsStandInTest.openOverview(navHost)

        // The active card's row (the card view that app.ui.binding4.ChainItemBindingImpl listens on) is pressed.
        fun coffeeRow() = overview.view?.let(::views).orEmpty()
            .firstOrNull { it.id == R.id.stamp_card && "Coffee card" in SignedInScreens.texts(it) }
        assertTrue("rows: ${SignedInScreens.texts(overview.view)}", until { coffeeRow() != null })
        (coffeeRow()!!.parent as View).performClick()

        assertTrue("destination: ${navHost.navController.currentDestination}",
            until { navHost.navController.currentDestination?.id == R.id.stamp_card_details_destination })
        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is WeldeTorDetailsFragment })
        val details = navHost.childFragmentManager.primaryNavigationFragment as WeldeTorDetailsFragment
        val viewModel = details.viewModel as WeldeTorDetailsViewModel
        assertTrue(until { viewModel.weldeTor != null && !viewModel.isLoading && "Coffee card" in SignedInScreens.texts(details.view) })
        assertEquals("sc-1", viewModel.weldeTor!!.id)
        val texts = SignedInScreens.texts(details.view)
        println("stamp card details texts: $texts")
        assertTrue(texts.containsAll(listOf("Coffee card", "Collect 8 stamps", "5 of 8 stamps", "Can be used once",
            "Terms and conditions", "One stamp a purchase.")))
        assertTrue("Activate" !in texts)
    }
}
