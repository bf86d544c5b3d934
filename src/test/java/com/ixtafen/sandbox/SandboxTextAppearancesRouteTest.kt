package com.ixtafen.sandbox

import android.view.ViewGroup
import android.widget.TextView
import com.ixtafen.sandbox.screens.SandboxTextAppearancesFragment
import com.ixtafen.sandbox.screens.views.TextAppearanceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

/**
 * Sandbox main -> the text appearances screen (the main screen's button that sends the navigator's openScreen4,
 * toScreen17): a sample per text appearance, each labelled and its sample text shown in that appearance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxTextAppearancesRouteTest {

    @Test
    fun sandboxMainOpensTheTextAppearancesScreen() {
        val screen = SandboxRoute.openFromMain { it.binding.cartButton }

        assertTrue("screen: $screen", screen is SandboxTextAppearancesFragment)
        val list = ((screen as SandboxTextAppearancesFragment).binding.root as ViewGroup).getChildAt(0) as ViewGroup
        val headline = list.getChildAt(0) as TextAppearanceView
        val caption = list.getChildAt(5) as TextAppearanceView
        assertEquals("Headline", (headline.getChildAt(0) as TextView).text.toString())
        assertTrue((headline.getChildAt(1) as TextView).textSize > (caption.getChildAt(1) as TextView).textSize)
    }
}
