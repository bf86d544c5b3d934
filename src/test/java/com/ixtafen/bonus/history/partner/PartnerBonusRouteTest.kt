package com.ixtafen.bonus.history.partner

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.binding2.BonusDetailBinding
import bonus.overview.BonusOverviewViewModel
import com.ixtafen.bonus.overview.BonusOverviewFragment
import com.ixtafen.bonus.overview.BonusServer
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

/**
 * How a member with a partner account reaches the partner bonus history: the signed-in dashboard
 * opens the bonus feature, whose overview shows the partner summary (the bonus server's partner
 * balance); pressing it opens the partner history, which shows the member's waiting partner
 * statements read from the member service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BonusServer.PartnerApp::class)
class PartnerBonusRouteTest {

    private fun until(done: () -> Boolean): Boolean {
        repeat(150) {
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    @Test
    fun theOverviewsPartnerSummaryOpensThePartnerHistory() {
        val app = RuntimeEnvironment.getApplication() as ProfiApp
        assertTrue("not signed in", until { app.authenticationManager.isTokenValid() })
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        Robolectric.buildActivity(Class.forName(splash).asSubclass(android.app.Activity::class.java), launcher.setClassName(app, splash)).setup()
        assertTrue(until { shadowOf(app).peekNextStartedActivity() != null })
        ShadowChoreographer.setPaused(true)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val navHost = dashboard.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertTrue(until { navHost.navController.currentDestination != null })
        navHost.navController.navigate(R.id.toBonusFeature)
        fun screen() = navHost.childFragmentManager.primaryNavigationFragment
        assertTrue("screen: ${screen()}", until { (screen() as? BonusOverviewFragment)?.view != null })
        val overview = screen() as BonusOverviewFragment
        assertTrue("partner summary: ${BonusServer.requests}",
            until { (overview.binding as BonusDetailBinding).secondarySummaryView.visibility == View.VISIBLE })

        (overview.viewModel as BonusOverviewViewModel).onPartnerBonusClicked()
        assertTrue(until { navHost.navController.currentDestination?.id == R.id.bonusPartnerHistoryScreen })
        assertTrue("screen: ${screen()}", until { (screen() as? PartnerBonusHistoryFragment)?.view != null })
        val history = screen() as PartnerBonusHistoryFragment
        assertTrue("history: ${SignedInScreens.texts(history.view)} ${BonusServer.requests}",
            until { SignedInScreens.texts(history.view).contains("Partner bonus from Shell") })
        assertTrue(SignedInScreens.texts(history.view).contains("Partner bonus history"))
        assertEquals(listOf("state=Waiting&page=1&pageSize=20", "state=Cancelled&page=1&pageSize=20"),
            BonusServer.requests.filter { "/partner/bonus" in it }.map { it.substringAfterLast(' ') }.sorted().reversed())
    }
}
