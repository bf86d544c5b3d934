package com.ixtafen.tellenia.overview

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.resources2.SystemBlob
import blobs.viewmodels.TelleNiaBlobViewModel
import com.ixtafen.core.navigation.transitions.SlideTransitionSettings
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.tellenia.details.WeldeTorDetailsFragment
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

    private fun until(done: () -> Boolean): Boolean {
        repeat(150) {
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun aStampCardRowOpensTheCardsDetails() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        assertTrue("not signed in", until { app.authenticationManager.isTokenValid() })
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        Robolectric.buildActivity(Class.forName(splash).asSubclass(android.app.Activity::class.java), launcher.setClassName(app, splash)).setup()
        assertTrue(until { shadowOf(app).peekNextStartedActivity() != null })
        ShadowChoreographer.setPaused(true)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val navHost = dashboard.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is HomeFragment })
        val home = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        fun stampCardBlob() = home.viewModel.blobs.filterIsInstance<SystemBlob>().firstOrNull { it.type == BlobType.STAMP_CARDS }
        assertTrue("stamp card blob: ${StampCardServer.requests}", until { stampCardBlob() != null })
        home.viewModel.getBlobViewModels().filterIsInstance<TelleNiaBlobViewModel>().single()
            .transitionForBlob(stampCardBlob()!!, SlideTransitionSettings())
        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is TelleNiaOverviewFragment })
        val overview = navHost.childFragmentManager.primaryNavigationFragment!!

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
