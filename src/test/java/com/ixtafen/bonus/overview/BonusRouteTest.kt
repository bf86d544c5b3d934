package com.ixtafen.bonus.overview

import blobs.viewmodels.BonusBlobViewModel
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
        SignedInScreens.openHomeBlob(navHost, BlobType.BONUS, BonusBlobViewModel::class.java, { it.balance != null }) { BonusServer.requests }
        assertTrue("destination: ${navHost.navController.currentDestination}",
            until { navHost.navController.currentDestination?.id == R.id.bonusOverviewScreen })
        val overview = navHost.childFragmentManager.primaryNavigationFragment
        assertTrue("screen: $overview", overview is BonusOverviewFragment)
        assertTrue(until { SignedInScreens.texts(overview!!.view).contains("Groceries") })
    }
}
