package com.ixtafen.sandbox

import android.view.ViewGroup
import com.ixtafen.sandbox.screens.SandboxButtonsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

/**
 * Sandbox main -> the buttons screen (the main screen's button that sends the navigator's openScreen8,
 * toScreen4): its toggle disables the screen's other views and stays enabled itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxButtonsRouteTest {

    @Test
    fun sandboxMainOpensTheButtonsScreen() {
        val screen = SandboxRoute.openFromMain { it.binding.checkoutButton }

        assertTrue("screen: $screen", screen is SandboxButtonsFragment)
        val binding = (screen as SandboxButtonsFragment).binding
        binding.button.performClick()
        val sample = (binding.button.parent as ViewGroup).getChildAt(1)
        assertFalse(sample.isEnabled)
        assertTrue(binding.button.isEnabled)
    }
}
