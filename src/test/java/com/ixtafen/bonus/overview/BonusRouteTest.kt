package com.ixtafen.bonus.overview

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.resources2.SystemBlob
import blobs.viewmodels.BonusBlobViewModel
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
 * How a member reaches the bonus overview: the signed-in start opens the dashboard on the home,
 * whose bonus blob shows the balance from the bonus server; pressing it opens the bonus feature,
 * whose graph starts on the bonus overview.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BonusServer.App::class)
class BonusRouteTest {

    private fun until(done: () -> Boolean): Boolean {
        repeat(150) {
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    @Test
    fun theHomesBonusBlobOpensTheBonusOverview() {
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
