package com.ixtafen.tellenia.overview

import androidx.databinding.DataBindingUtil
import app.resources2.SystemBlob
import app.tellenia.list.TelleNiaListViewModel
import app.ui.binding4.ChainItemBinding
import app.ui.binding4.EmptyStateListBinding
import blobs.viewmodels.TelleNiaBlobViewModel
import com.ixtafen.core.arch.BaseFragment
import com.ixtafen.core.navigation.transitions.SlideTransitionSettings
import com.ixtafen.shoppinglist.SignedInScreens
import com.ixtafen.shoppinglist.SignedInScreens.startDashboard
import com.ixtafen.shoppinglist.SignedInScreens.until
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.StandIn
import ro.quarevio.store.home.HomeFragment
import ro.quarevio.store.home.blobs.BlobType

/**
 * The stamp cards against the backend stand-in: the signed-in start, the home's stamp card blob, the
 * stamp cards overview on its new tab (no card of the stand-in's is active), whose list shows the
 * stand-in's card; its row's activate button activates the card there, and the card moves to the
 * active list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandIn.App::class)
class StampCardsStandInTest {

    @Test
    fun theNewStampCardsAreListedAndARowActivatesItsCard() {
        val navHost = SignedInScreens.navHost(startDashboard())
        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is HomeFragment })
        val home = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        fun blob() = home.viewModel.blobs.filterIsInstance<SystemBlob>().firstOrNull { it.type == BlobType.STAMP_CARDS }
        assertTrue("stamp card blob: ${home.viewModel.blobs}", until { blob() != null })
        home.viewModel.getBlobViewModels().filterIsInstance<TelleNiaBlobViewModel>().single()
            .transitionForBlob(blob()!!, SlideTransitionSettings())
        assertTrue(until { navHost.childFragmentManager.primaryNavigationFragment is TelleNiaOverviewFragment })
        val overview = navHost.childFragmentManager.primaryNavigationFragment as TelleNiaOverviewFragment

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
}
