/*
 * Drives the signed-in app, started as the partner variant of BonusServer, from the dashboard into
 * the bonus overview and on to the partner history. Each step polls with until, either for the nav
 * controller's destination or for the nav host's primary fragment to have a view, before it goes
 * on. The overview's partner summary must become visible before the view model's partner click is
 * fired. The history must then show the waiting statement, and the server log must hold exactly
 * one waiting and one cancelled partner request.
 */
package com.ixtafen.bonus.history.partner

import android.view.View
import app.binding2.BonusDetailBinding
import bonus.overview.BonusOverviewViewModel
import com.ixtafen.bonus.overview.BonusOverviewFragment
import com.ixtafen.bonus.overview.BonusServer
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

/**
 * How a member with a partner account reaches the partner bonus history: the signed-in dashboard
 * opens the bonus feature, whose overview shows the partner summary (the bonus server's partner
 * balance); pressing it opens the partner history, which shows the member's waiting partner
 * statements read from the member service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BonusServer.PartnerApp::class)
class PartnerBonusRouteTest {

    @Test
    fun theOverviewsPartnerSummaryOpensThePartnerHistory() {
        val dashboard = startDashboard()
        val navHost = SignedInScreens.navHost(dashboard)
        assertTrue(until { navHost.navController.currentDestination != null })
        navHost.navController.navigate(R.id.toBonusFeature)
        // A local function rather than a value, because the primary navigation fragment is
        // replaced after each navigation and must be read again every time.
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment
        assertTrue("screen: ${screen()}", until { (screen() as? BonusOverviewFragment)?.view != null })
        val overview = screen() as BonusOverviewFragment
        // The summary only turns visible because PartnerApp makes the server answer a partner
        // balance; the message carries the request log so a failed wait shows what was fetched.
        assertTrue("partner summary: ${BonusServer.requests}",
            until { (overview.binding as BonusDetailBinding).secondarySummaryView.visibility == View.VISIBLE })

        (overview.viewModel as BonusOverviewViewModel).onPartnerBonusClicked()
        assertTrue(until { navHost.navController.currentDestination?.id == R.id.bonusPartnerHistoryScreen })
        assertTrue("screen: ${screen()}", until { (screen() as? PartnerBonusHistoryFragment)?.view != null })
        val history = screen() as PartnerBonusHistoryFragment
        assertTrue("history: ${SignedInScreens.texts(history.view)} ${BonusServer.requests}",
            until { SignedInScreens.texts(history.view).contains("Partner bonus from Shell") })
        assertTrue(SignedInScreens.texts(history.view).contains("Partner bonus history"))
        // Each log entry is "METHOD path query", so substringAfterLast(' ') keeps the query.
        // Sorting puts Cancelled before Waiting and reversed flips that, so the comparison does
        // not depend on the order the requests arrived in.
        assertEquals(listOf("state=Waiting&page=1&pageSize=20", "state=Cancelled&page=1&pageSize=20"),
            BonusServer.requests.filter { "/partner/bonus" in it }.map { it.substringAfterLast(' ') }.sorted().reversed())
    }
}
