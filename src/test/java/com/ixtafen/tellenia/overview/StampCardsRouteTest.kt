package com.ixtafen.tellenia.overview

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.resources2.SystemBlob
import app.tellenia.list.TelleNiaListViewModel
import app.tellenia.list.WeldeTorItem
import app.tellenia.overview.TelleNiaOverviewViewModel
import app.ui.binding4.TabbedPagerBinding
import blobs.viewmodels.TelleNiaBlobViewModel
import com.ixtafen.core.arch.BaseFragment
import com.ixtafen.core.navigation.transitions.SlideTransitionSettings
import com.ixtafen.shoppinglist.SignedInScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import ro.quarevio.store.ProfiApp
import ro.quarevio.store.R
import ro.quarevio.store.dashboard.DashboardActivity
import ro.quarevio.store.home.HomeFragment
import ro.quarevio.store.home.blobs.BlobType

/**
 * How a member reaches the stamp cards: the signed-in start opens the dashboard on the home, whose
 * stamp card blob counts the cards from the stamp cards server (one of two active); pressing it
 * opens the stamp cards feature on the overview, on its active tab, whose list shows the active card's row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StampCardServer.App::class)
class StampCardsRouteTest {

    private fun until(done: () -> Boolean): Boolean {
        repeat(150) {
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    @Test
    fun theHomesStampCardBlobOpensTheActiveStampCards() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        assertTrue("not signed in", until { app.authenticationManager.isTokenValid() })
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        Robolectric.buildActivity(Class.forName(splash).asSubclass(android.app.Activity::class.java), launcher.setClassName(app, splash)).setup()
        assertTrue(until { shadowOf(app).peekNextStartedActivity() != null })
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, opened.component!!.className)
        ShadowChoreographer.setPaused(true)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, opened).setup().get()
        val navHost = dashboard.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is HomeFragment })
        val home = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        fun stampCardBlob() = home.viewModel.blobs.filterIsInstance<SystemBlob>().firstOrNull { it.type == BlobType.STAMP_CARDS }
        assertTrue("stamp card blob: ${home.viewModel.blobs} ${StampCardServer.requests}", until { stampCardBlob() != null })
        println("stamp card blob: ${stampCardBlob()}")

        home.viewModel.getBlobViewModels().filterIsInstance<TelleNiaBlobViewModel>().single()
            .transitionForBlob(stampCardBlob()!!, SlideTransitionSettings())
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
