/*
 * Drives the signed-in app under StandIn.App with Robolectric, using SignedInScreens to start the
 * dashboard, open blobs and read the visible texts. Loading and navigation finish asynchronously,
 * so each step polls with until for a screen type or a set of texts. The assertion messages
 * include the current texts, so a timeout shows what was on screen. The first test goes from the
 * home bonus blob to the overview, the account history and one statement's details; the second
 * opens the partner history from the overview's secondary summary and expands its cancelled
 * statements.
 */
package com.ixtafen.bonus

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding2.BonusDetailBinding
import app.res.StringIds
import app.resources2.SystemBlob
import app.ui.bindings.MoneySummaryBinding
import blobs.viewmodels.BonusBlobViewModel
import com.ixtafen.bonus.history.BonusDetailsFragment
import com.ixtafen.bonus.history.account.AccountBonusHistoryFragment
import com.ixtafen.bonus.history.partner.PartnerBonusHistoryFragment
import com.ixtafen.bonus.overview.BonusOverviewFragment
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.StandIn
import ro.quarevio.store.home.HomeFragment
import ro.quarevio.store.home.blobs.BlobType

/**
 * The member's bonus from the backend stand-in, through the app's screens: the home's bonus blob
 * (the stand-in's balance) opens the overview with the stand-in's categories and months, its summary
 * the history with the stand-in's statements, and a statement the details of that statement; the
 * overview's partner summary (the stand-in's partner balance) opens the partner history's statements.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandIn.App::class)
class StandInBonusTest {

    @Test
    fun bonusOverviewHistoryAndDetailsShowTheStandInsBonus() {
        val navHost = SignedInScreens.navHost(startDashboard())
        // Both lambdas re-read the primary fragment on every call, because each navigation step
        // replaces it.
        val screen = { navHost.childFragmentManager.primaryNavigationFragment }
        val texts = { SignedInScreens.texts(screen()?.view) }
        // Opens the BONUS blob only after its view model has a balance, so the overview opens with
        // loaded data.
        SignedInScreens.openHomeBlob(navHost, BlobType.BONUS, BonusBlobViewModel::class.java, { it.balance != null })

        // The category names and their shares that the overview must show.
        val overview = listOf("Groceries", "Home and garden", "40%", "60%")
        assertTrue("overview: ${texts()}", until { texts().containsAll(overview) })
        println("overview: ${texts()}")
        (screen() as BonusOverviewFragment).viewModel.onBonusSummaryClicked()

        // Looked up again on each call; it stays null until the account history fragment is
        // showing.
        val history = { (screen() as? AccountBonusHistoryFragment)?.binding?.list }
        assertTrue("history: ${texts()}", until { SignedInScreens.texts(history()).containsAll(listOf("Garden week bonus", "Bonus for your purchase")) })
        println("history: ${SignedInScreens.texts(history())}")
        // Picks the list row whose texts include the statement title, then clicks that row's
        // MoneySummaryBinding container to open its details.
        val row = history()!!.let { list -> (0 until list.childCount).map(list::getChildAt).first { "Garden week bonus" in SignedInScreens.texts(it) } }
        DataBindingUtil.getBinding<MoneySummaryBinding>(row)!!.container.performClick()

        // Waits for both the details fragment type and its texts, since the old screen may still
        // be primary for a few frames.
        assertTrue("details: ${screen()} ${texts()}", until { screen() is BonusDetailsFragment && texts().containsAll(listOf("Garden week, 1-7 December", "Profi", "2,50 lei")) })
        println("details: ${texts()}")
    }

    @Test
    fun partnerSummaryOpensThePartnerHistoryWithTheStandInsPartnerStatements() {
        val navHost = SignedInScreens.navHost(startDashboard())
        val screen = { navHost.childFragmentManager.primaryNavigationFragment }
        assertTrue(until { screen() is HomeFragment })
        val home = screen() as HomeFragment
        // Waits until the home view model holds a BONUS system blob with a balance before pressing
        // it.
        assertTrue(until { home.viewModel.blobs.any { it is SystemBlob && it.type == BlobType.BONUS && it.balance != null } })
        SignedInScreens.pressBlob(home.binding.blobLayout) { it is SystemBlob && it.type == BlobType.BONUS }

        // secondarySummaryView exists only on BonusDetailBinding, so the safe casts give null
        // until the overview is bound with that layout.
        val summary = { ((screen() as? BonusOverviewFragment)?.binding as? BonusDetailBinding)?.secondarySummaryView }
        assertTrue("overview: ${SignedInScreens.texts(screen()?.view)}", until { summary()?.visibility == View.VISIBLE })
        assertTrue(SignedInScreens.texts(summary()).contains("4,20 lei")) // on the way: the waiting statements' 1,20 and 3,00
        summary()!!.performClick()

        val history = { (screen() as? PartnerBonusHistoryFragment)?.binding?.recyclerView }
        val rows = { SignedInScreens.texts(history()) }
        // The toggle text comes from the string resource, so the match holds whatever text the
        // resource has.
        val showCancelled = RuntimeEnvironment.getApplication().getString(StringIds.showCancelled)
        // The waiting statements; the cancelled ones behind their toggle, which shows when their page has rows.
        assertTrue("history: ${rows()}", until { rows().containsAll(listOf("Partner bonus from Flanco", "3,00", "Partner bonus from Shell", "1,20", showCancelled)) })
        var toggle = SignedInScreens.find(history()!!, showCancelled)!!
        // Walks up the parents to the first clickable view, because the matched text may sit
        // inside a child that is not clickable.
        while (!toggle.isClickable) toggle = toggle.parent as View
        toggle.performClick()
        // The cancelled statements show below their toggle, which now reads "Hide cancelled".
        val hideCancelled = RuntimeEnvironment.getApplication().getString(StringIds.hideCancelled)
        // Scrolls to the last item on each poll so the RecyclerView binds the rows below the
        // toggle, which may lie off screen.
        assertTrue("opened: ${rows()}", until { history()!!.scrollToPosition(history()!!.adapter!!.itemCount - 1); rows().containsAll(listOf(hideCancelled, "0,80")) })
        println("partner history: ${rows()}")
    }
}
