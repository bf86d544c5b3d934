/*
 * Opens the deep links screen from the sandbox main screen and checks that its list holds three
 * items and that the first row's title reads "Shopping List". The rows are reached by measuring
 * and laying out the RecyclerView by hand.
 */
package com.ixtafen.sandbox

import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import com.ixtafen.sandbox.screens.deeplinks.SandboxDeeplinksFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

/**
 * Sandbox main -> the deep links screen (the main screen's button that sends the navigator's
 * openScreen10, toScreen6): it lists the app's three sample links, the shopping list's first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxDeeplinksRouteTest {

    @Test
    fun sandboxMainOpensTheDeeplinksScreen() {
        val screen = SandboxRoute.openFromMain { it.binding.loginButton }

        assertTrue("screen: $screen", screen is SandboxDeeplinksFragment)
        val binding = (screen as SandboxDeeplinksFragment).binding
        binding.executePendingBindings()
        assertEquals(3, binding.recyclerView.adapter!!.itemCount)
        val list = binding.recyclerView
        // A RecyclerView creates view holders only during layout, so measuring and laying it out
        // at a fixed 1080 by 1920 is needed; otherwise findViewHolderForAdapterPosition(0) gives
        // null and the !! throws.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The row's first child group holds the title as its first text view.
        val input = (list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals("Shopping List", (input.getChildAt(0) as TextView).text.toString())
    }
}
