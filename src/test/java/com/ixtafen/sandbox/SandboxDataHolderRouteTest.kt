package com.ixtafen.sandbox

import android.view.ViewGroup
import android.widget.TextView
import com.ixtafen.sandbox.screens.data.SandboxDataHolderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

/**
 * Sandbox main -> the data holder screen (the main screen's button that sends the navigator's
 * openScreen9, toScreen5): cache and time to live start on, and a fetch shows the fetched time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxDataHolderRouteTest {

    @Test
    fun sandboxMainOpensTheDataHolderScreen() {
        val screen = SandboxRoute.openFromMain { it.binding.searchButton }

        assertTrue("screen: $screen", screen is SandboxDataHolderFragment)
        val binding = (screen as SandboxDataHolderFragment).binding
        binding.executePendingBindings()
        assertTrue(binding.firstCheckBox.isChecked && binding.secondCheckBox.isChecked)
        val result = (binding.root as ViewGroup).getChildAt(0) as TextView
        assertEquals("-", result.text.toString())
        binding.firstButton.performClick()
        repeat(40) { if (!result.text.contains("T")) { Thread.sleep(50); SandboxRoute.idle(); binding.executePendingBindings() } }
        assertTrue(result.text.toString(), Regex("""\d{4}-\d\d-\d\dT\d\d:\d\d.*""").matches(result.text))
    }
}
