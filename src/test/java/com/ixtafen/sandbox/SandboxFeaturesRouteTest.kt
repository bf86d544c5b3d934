package com.ixtafen.sandbox

import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import com.ixtafen.sandbox.screens.features.SandboxFeaturesFragment
import dortara.MockFeatureAdapter
import dortara.MockFeatureItem
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

/**
 * Sandbox main -> the features screen (the main screen's button that sends the navigator's
 * openScreen11, toScreen7): it lists the app's features; flipping a row's switch overrides its status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxFeaturesRouteTest {

    /**
     * Opens the features screen and reads its adapter's current list. The first feature must start
     * without an override and gain one after its row's switch is clicked. The list is laid out by
     * hand so that the first row's view exists to be clicked.
     */
    @Test
    fun sandboxMainOpensTheFeaturesScreen() {
        val screen = SandboxRoute.openFromMain { it.binding.settingsButton }

        assertTrue("screen: $screen", screen is SandboxFeaturesFragment)
        val binding = (screen as SandboxFeaturesFragment).binding
        binding.executePendingBindings()
        val list = binding.recyclerView
        // The cast to MockFeatureAdapter gives access to currentList, whose items say whether an
        // override is set.
        val adapter = list.adapter as MockFeatureAdapter
        assertTrue(adapter.itemCount > 0)
        assertFalse((adapter.currentList[0] as MockFeatureItem).hasOverride())
        // Measuring and laying out the list at 1080 by 1920 makes it create its rows; without this
        // the first view holder is null.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Within the row's first child group, the switch is the second child.
        val row = (list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0) as ViewGroup
        (row.getChildAt(1) as SwitchCompat).performClick()
        // Idling the main looper and then applying pending bindings lets the click's effects land
        // before currentList is read again.
        SandboxRoute.idle()
        binding.executePendingBindings()
        assertTrue((adapter.currentList[0] as MockFeatureItem).hasOverride())
    }
}
