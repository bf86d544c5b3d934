package com.ixtafen.bonus.overview

import app.resources2.SystemBlob
import blobs.viewmodels.BonusBlobViewModel
import com.ixtafen.core.navigation.transitions.SlideTransitionSettings
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.R
import ro.quarevio.store.dashboard.DashboardActivity
import ro.quarevio.store.home.HomeFragment
import ro.quarevio.store.home.blobs.BlobType

/**
 * How a member reaches the bonus overview: the signed-in start opens the dashboard on the home,
 * whose bonus blob shows the balance from the bonus server; pressing it opens the bonus feature,
 * whose graph starts on the bonus overview.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BonusServer.App::class)
class BonusRouteTest {

    @Test
    fun theHomesBonusBlobOpensTheBonusOverview() {
        val dashboard = startDashboard()
        assertEquals(DashboardActivity::class.java.name, dashboard.intent.component!!.className)
        val navHost = SignedInScreens.navHost(dashboard)
        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is HomeFragment })
        val home = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        fun bonusBlob() = home.viewModel.blobs.filterIsInstance<SystemBlob>().firstOrNull { it.type == BlobType.BONUS && it.balance != null }
        assertTrue("bonus blob: ${home.viewModel.blobs} ${BonusServer.requests}", until { bonusBlob() != null })

        home.viewModel.getBlobViewModels().filterIsInstance<BonusBlobViewModel>().single()
            .transitionForBlob(bonusBlob()!!, SlideTransitionSettings())
        assertTrue("destination: ${navHost.navController.currentDestination}",
            until { navHost.navController.currentDestination?.id == R.id.bonusOverviewScreen })
        val overview = navHost.childFragmentManager.primaryNavigationFragment
        assertTrue("screen: $overview", overview is BonusOverviewFragment)
        assertTrue(until { SignedInScreens.texts(overview!!.view).contains("Groceries") })
    }
}
