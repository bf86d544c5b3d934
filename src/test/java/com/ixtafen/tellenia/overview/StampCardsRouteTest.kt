package com.ixtafen.tellenia.overview

import app.tellenia.list.TelleNiaListViewModel
import app.tellenia.list.WeldeTorItem
import app.tellenia.overview.TelleNiaOverviewViewModel
import app.ui.binding4.TabbedPagerBinding
import blobs.viewmodels.TelleNiaBlobViewModel
import com.ixtafen.core.arch.BaseFragment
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
 * How a member reaches the stamp cards: the signed-in start opens the dashboard on the home, whose
 * stamp card blob counts the cards from the stamp cards server (one of two active); pressing it
 * opens the stamp cards feature on the overview, on its active tab, whose list shows the active card's row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StampCardServer.App::class)
class StampCardsRouteTest {

    @Test
    fun theHomesStampCardBlobOpensTheActiveStampCards() {
        val dashboard = startDashboard()
        assertEquals(DashboardActivity::class.java.name, dashboard.intent.component!!.className)
        val navHost = SignedInScreens.navHost(dashboard)
        SignedInScreens.openHomeBlob(navHost, BlobType.STAMP_CARDS, TelleNiaBlobViewModel::class.java) { StampCardServer.requests }
        assertTrue("destination: ${navHost.navController.currentDestination}",
            until { navHost.navController.currentDestination?.id == R.id.stamp_cards_destination })
        val overview = navHost.childFragmentManager.primaryNavigationFragment
        assertTrue("screen: $overview", overview is TelleNiaOverviewFragment)
        overview as TelleNiaOverviewFragment
        assertTrue(overview.viewModel is TelleNiaOverviewViewModel)
        assertEquals(TelleNiaTab.ACTIVE, TelleNiaOverviewFragmentArgsOf(overview))
        assertEquals(0, (overview.binding as TabbedPagerBinding).pager.currentItem)

        fun activeList() = overview.childFragmentManager.fragments.filterIsInstance<BaseFragment<*, *>>()
            .map { it.viewModel }.filterIsInstance<TelleNiaListViewModel>().firstOrNull { it.currentTab == TelleNiaTab.ACTIVE }
        assertTrue("lists: ${overview.childFragmentManager.fragments}", until { activeList()?.items?.isNotEmpty() == true })
        // The active card's row: its name, reward and stamp progress (app.ui.binding4.ChainItemBindingImpl).
        assertTrue(until { SignedInScreens.texts(overview.view).contains("Coffee card") })
        val texts = SignedInScreens.texts(overview.view)
        println("stamp cards overview texts: $texts")
        assertTrue(texts.containsAll(listOf("Active", "New", "Collect 8 stamps", "5 of 8 stamps")))
        assertTrue("Bakery card" !in texts)
        assertEquals(listOf("sc-1"), activeList()!!.items.map { (it as WeldeTorItem).weldeTor.id })
        // The toolbar's onboarding action shows the stamp card wizard (WizardDialog, injected from the app's graph).
        (overview.viewModel as TelleNiaOverviewViewModel).getShowOnboardingAction()!!.invoke()
        assertTrue(until { dashboard.supportFragmentManager.fragments.any { it is ui.widgets2.WizardDialog } })
    }

    private fun TelleNiaOverviewFragmentArgsOf(fragment: TelleNiaOverviewFragment) =
        app.tellenia.overview.TelleNiaOverviewFragmentArgs.fromBundle(fragment.requireArguments()).tab
}
