package com.ixtafen.bonus.overview.freemium

import app.binding2.BonusScreenBinding
import app.extensions.formatWithDigits
import bonus.freemium.BonusFreemiumViewModel
import com.ixtafen.bonus.overview.BonusServer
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
 * The freemium bonus overview in the signed-in app: injected from the app's graph (its host
 * callbacks the app's callbacks class), bound through the app-level mapper, it loads the balance
 * and the statistics from the bonus server (BonusServer): the categories, the total and the way
 * to the membership target (200) from the balance (125.50).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BonusServer.App::class)
class BonusFreemiumScreenTest {

    @Test
    fun freemiumOverviewShowsTheCategoriesAndTheWayToMembership() {
        val activity = Robolectric.buildActivity(SignedInScreens.ScreenHost::class.java).setup().get()
        ShadowChoreographer.setPaused(true)
        val screen = BonusFreemiumFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertTrue("freemium: ${SignedInScreens.texts(screen.view)} ${BonusServer.requests}",
            until { SignedInScreens.texts(screen.view).contains("Groceries") })

        val texts = SignedInScreens.texts(screen.view)
        println("freemium bonus texts: $texts")
        assertTrue(screen.binding is BonusScreenBinding)
        val viewModel = screen.viewModel as BonusFreemiumViewModel
        assertEquals(125.5f, viewModel.bonusAmount)
        assertTrue(texts.containsAll(listOf("Home and garden",
            "Become a member: ${74.5f.formatWithDigits(2)} left", "${74.5f.formatWithDigits()} left to the membership target")))
    }
}
