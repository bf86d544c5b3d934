package com.ixtafen.sandbox

import com.ixtafen.sandbox.screens.hint.SandboxHintFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp
import ro.quarevio.store.R

/**
 * Sandbox main -> the hint screen (the main screen's button that sends the navigator's
 * openScreen14, toScreen10): its six buttons, each the anchor of the hint it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxHintRouteTest {

    @Test
    fun sandboxMainOpensTheHintScreen() {
        val app = RuntimeEnvironment.getApplication()
        val screen = SandboxRoute.openFromMain { it.binding.helpButton }

        assertTrue("screen: $screen", screen is SandboxHintFragment)
        val binding = (screen as SandboxHintFragment).binding
        binding.executePendingBindings()
        assertEquals(app.getString(R.string.sandbox_hint_first), binding.fourthButton.text.toString())
        assertEquals(R.id.sandboxFirstHintAnchor, binding.fourthButton.id)
        assertEquals(app.getString(R.string.sandbox_hint_two_actions), binding.secondButton.text.toString())
    }
}
