package com.ixtafen.bonus.overview

import android.view.View
import app.binding2.BonusDetailBinding
import bonus.overview.BonusOverviewViewModel
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The bonus overview (the bonus graph's start, which the home's bonus blob opens) in the signed-in
 * app: injected from the app's graph, bound through the app-level mapper, it loads the balance and
 * the statistics from the bonus server (BonusServer) and shows the balance's summary, the
 * categories with their shares and the months' graph, and hides the partner summary (no partner account).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BonusServer.App::class)
class BonusOverviewScreenTest {

    @Test
    fun overviewShowsTheBalanceCategoriesAndMonths() {
        val activity = Robolectric.buildActivity(SignedInScreens.ScreenHost::class.java).setup().get()
        ShadowChoreographer.setPaused(true)
        val screen = BonusOverviewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertTrue("overview: ${SignedInScreens.texts(screen.view)} ${BonusServer.requests}",
            until { SignedInScreens.texts(screen.view).contains("Groceries") })

        val texts = SignedInScreens.texts(screen.view)
        println("bonus overview texts: $texts")
        val binding = screen.binding as BonusDetailBinding
        assertTrue(screen.viewModel is BonusOverviewViewModel)
        assertTrue(texts.containsAll(listOf("Your bonus", "Home and garden", "75%", "25%", "Earned in the last 2 months")))
        assertEquals(40f, binding.amountView.amount)
        assertEquals(2, binding.optionsList.adapter!!.itemCount)
        assertEquals(View.GONE, binding.secondarySummaryView.visibility)
    }
}
