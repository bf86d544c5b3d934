package com.ixtafen.bonus.segmentation

import app.binding2.AmountLinkBinding
import app.binding2.ToolbarBubbleListBinding
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixtafen.shoppinglist.SignedInScreens.until
import injection.ToolbarBubbleViewModel
import com.ixtafen.bonus.overview.BonusServer
import com.ixtafen.bonus.segmentation.freemium.BonusSegmentationFreemiumOverviewFragment
import com.ixtafen.shoppinglist.SignedInScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The freemium member's bonus segmentation overview in the signed-in app: injected from the
 * app's graph (its host callbacks the app's callbacks class), bound through the app-level mapper, it loads the
 * balance from the bonus server (BonusServer) and lists it as the balance row with its history
 * link (no benefits: the bonus repository has none).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BonusServer.App::class)
class BonusSegmentationFreemiumOverviewScreenTest {

    @Test
    fun freemiumOverviewListsTheBalanceWithItsHistoryLink() {
        val activity = Robolectric.buildActivity(SignedInScreens.ScreenHost::class.java).setup().get()
        ShadowChoreographer.setPaused(true)
        val screen = BonusSegmentationFreemiumOverviewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertTrue("freemium segmentation: ${SignedInScreens.texts(screen.view)} ${BonusServer.requests}",
            until { SignedInScreens.texts(screen.view).contains("See bonus history") })

        println("freemium bonus segmentation texts: ${SignedInScreens.texts(screen.view)}")
        assertTrue(screen.binding is ToolbarBubbleListBinding)
        assertTrue(screen.viewModel is ToolbarBubbleViewModel)
        assertTrue(SignedInScreens.texts(screen.view).contains("Your bonus balance"))
        val root = screen.binding.root as android.view.ViewGroup
        val list = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<RecyclerView>().first()
        val row = DataBindingUtil.getBinding<AmountLinkBinding>(list.getChildAt(0))!!
        assertEquals(125.5f, row.amountView.amount)
    }
}
