package com.ixtafen.bonus.segmentation

import app.binding2.AmountLinkBinding
import app.binding2.ToolbarListBindingImpl
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bonus4.BonusSegmentationOverviewViewModel
import com.ixtafen.bonus.overview.BonusServer
import com.ixtafen.bonus.segmentation.member.BonusSegmentationOverviewFragment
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
 * The bonus segmentation overview (member) in the signed-in app: injected from the app's graph
 * (its host callbacks the app's callbacks class), bound through the app-level mapper, it loads the
 * balance from the bonus server (BonusServer) and lists it as the balance row with its history
 * link (no benefits: the bonus repository has none).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BonusServer.App::class)
class BonusSegmentationOverviewScreenTest {

    @Test
    fun overviewListsTheBalanceWithItsHistoryLink() {
        val activity = Robolectric.buildActivity(SignedInScreens.ScreenHost::class.java).setup().get()
        ShadowChoreographer.setPaused(true)
        val screen = BonusSegmentationOverviewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertTrue("segmentation: ${SignedInScreens.texts(screen.view)} ${BonusServer.requests}",
            until { SignedInScreens.texts(screen.view).contains("See bonus history") })

        println("bonus segmentation texts: ${SignedInScreens.texts(screen.view)}")
        assertTrue(screen.binding is ToolbarListBindingImpl)
        assertTrue(screen.viewModel is BonusSegmentationOverviewViewModel)
        assertTrue(SignedInScreens.texts(screen.view).contains("Your bonus balance"))
        val root = screen.binding.root as android.view.ViewGroup
        val list = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<RecyclerView>().first()
        val row = DataBindingUtil.getBinding<AmountLinkBinding>(list.getChildAt(0))!!
        assertEquals(125.5f, row.amountView.amount)
    }
}
