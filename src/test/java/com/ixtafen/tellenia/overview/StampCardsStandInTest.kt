package com.ixtafen.tellenia.overview

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding4.ToolbarPagerBinding
import app.tellenia.list.TelleNiaListViewModel
import app.ui.binding4.ChainItemBinding
import app.ui.binding4.EmptyStateListBinding
import blobs.viewmodels.TelleNiaBlobViewModel
import com.ixtafen.core.arch.BaseFragment
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.StandIn
import ro.quarevio.store.home.blobs.BlobType
import ui.widgets2.WizardDialog

/**
 * The stamp cards against the backend stand-in: the signed-in start, the home's stamp card blob, the
 * stamp cards overview on its new tab (no card of the stand-in's is active), whose list shows the
 * stand-in's card; its row's activate button activates the card there, and the card moves to the
 * active list. While no card is active the overview opens under the onboarding wizard (run first: the
 * other test activates the stand-in's card).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandIn.App::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class StampCardsStandInTest {

    @Test
    fun onboardingWizardStepsToItsLastStepWhoseButtonClosesIt_backOnItsFirstStepClosesIt() {
        val dashboard = startDashboard()
        val overview = openOverview(SignedInScreens.navHost(dashboard))
        fun wizard() = dashboard.supportFragmentManager.fragments.filterIsInstance<WizardDialog>().firstOrNull()
        fun texts() = SignedInScreens.texts(wizard()?.view)
        fun tap(text: String) {
            var view = SignedInScreens.find(wizard()!!.requireView(), text)!!
            while (!view.isClickable) view = view.parent as View
            view.performClick()
        }
        fun dot() = DataBindingUtil.getBinding<ToolbarPagerBinding>(wizard()!!.requireView())!!.dotsIndicator.activeDot
        assertTrue("wizard: ${texts()}", until { "Collect stamps when you shop and get a reward when the card is full." in texts() })
        tap("Next")
        assertTrue("step 2: ${texts()}", until { "Activate a card" in texts() && dot() == 1 })
        tap("Next")
        assertTrue("step 3: ${texts()}", until { "Collect stamps" in texts() && "Got it" in texts() && dot() == 2 })
        tap("Got it")
        assertTrue(until { wizard() == null })
        assertEquals(overview, SignedInScreens.navHost(dashboard).childFragmentManager.primaryNavigationFragment)
        assertTrue(until { "Coffee card" in SignedInScreens.texts(overview.view) })

        // The overview's toolbar action shows it again; back on its first step closes it.
        overview.requireView().findViewById<View>(com.ixtafen.core.ui.R.id.toolbar_back_button)!!.performClick()
        assertTrue(until { "Stamp cards" in texts() })
        wizard()!!.requireDialog().onBackPressed()
        assertTrue(until { wizard() == null })
    }


    @Test
    fun theNewStampCardsAreListedAndARowActivatesItsCard() {
        val overview = openOverview(SignedInScreens.navHost(startDashboard()))
        fun list(tab: TelleNiaTab) = overview.childFragmentManager.fragments.filterIsInstance<BaseFragment<*, *>>()
            .firstOrNull { (it.viewModel as? TelleNiaListViewModel)?.currentTab == tab }
        assertTrue("lists: ${SignedInScreens.texts(overview.view)}",
            until { "Coffee card" in SignedInScreens.texts(list(TelleNiaTab.NEW)?.view) })
        println("new stamp cards texts: ${SignedInScreens.texts(list(TelleNiaTab.NEW)?.view)}")
        val recycler = (list(TelleNiaTab.NEW)!!.binding as EmptyStateListBinding).listView
        val row = (0 until recycler.childCount).map(recycler::getChildAt).single { "Coffee card" in SignedInScreens.texts(it) }
        DataBindingUtil.getBinding<ChainItemBinding>(row)!!.favoriteButton.performClick()

        assertTrue(until { StandIn.call("GET", "stampCardsV2/v1/cards").second.contains("\"isActive\": true") })
        assertTrue(until { (list(TelleNiaTab.NEW)!!.viewModel as TelleNiaListViewModel).items.isEmpty() })
    }

    companion object {
        /** The signed-in home's stamp card blob opens the stamp cards overview. */
        fun openOverview(navHost: androidx.navigation.fragment.NavHostFragment): TelleNiaOverviewFragment {
            SignedInScreens.openHomeBlob(navHost, BlobType.STAMP_CARDS, TelleNiaBlobViewModel::class.java)
            assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is TelleNiaOverviewFragment })
            return navHost.childFragmentManager.primaryNavigationFragment as TelleNiaOverviewFragment
        }
    }
}
