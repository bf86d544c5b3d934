package com.ixtafen.sandbox

import com.ixtafen.sandbox.screens.auth.SandboxAuthFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

/**
 * Sandbox main -> the auth screen (the main screen's button that sends the navigator's openScreen6,
 * toScreen2): its radios name the four token configurations, bonus first and checked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxAuthRouteTest {

    @Test
    fun sandboxMainOpensTheAuthScreen() {
        val screen = SandboxRoute.openFromMain { it.binding.walletButton }

        assertTrue("screen: $screen", screen is SandboxAuthFragment)
        val binding = (screen as SandboxAuthFragment).binding
        binding.executePendingBindings()
        assertEquals("Bonus: '[bonus, offline_access]'", binding.mOptionRadio1.text.toString())
        assertEquals("Idp: '[profile.edit]'", binding.mOptionRadio4.text.toString())
        assertTrue(binding.mOptionRadio1.isChecked)
    }
}
