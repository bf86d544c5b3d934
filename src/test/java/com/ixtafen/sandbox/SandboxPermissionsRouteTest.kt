package com.ixtafen.sandbox

import com.ixtafen.sandbox.screens.permissions.SandboxPermissionsFragment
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
 * Sandbox main -> the permissions screen (the main screen's button that sends the navigator's
 * openScreen2, toScreen15); its silent check writes the location permission's state into the
 * screen's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxPermissionsRouteTest {

    @Test
    fun sandboxMainOpensThePermissionsScreen() {
        val app = RuntimeEnvironment.getApplication()
        val screen = SandboxRoute.openFromMain { it.binding.homeButton }

        assertTrue("screen: $screen", screen is SandboxPermissionsFragment)
        val binding = (screen as SandboxPermissionsFragment).binding
        binding.executePendingBindings()
        assertEquals(app.getString(R.string.sandbox_permissions_check_silently), binding.primaryButton.text.toString())
        binding.primaryButton.performClick()
        binding.executePendingBindings()
        val message = binding.messageText.text.toString()
        assertTrue(message, message.startsWith("Check Permission Silently\nresult: "))
    }
}
