package com.ixtafen.sandbox

import android.view.View
import com.ixtafen.sandbox.screens.notifications.SandboxNotificationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

/**
 * Sandbox main -> the notifications screen (the main screen's button that sends the navigator's
 * openScreen1, its notification action with no notification data): no push token yet, no data shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxNotificationsRouteTest {

    @Test
    fun sandboxMainOpensTheNotificationsScreen() {
        val screen = SandboxRoute.openFromMain { it.binding.notificationsButton }

        assertTrue("screen: $screen", screen is SandboxNotificationsFragment)
        val binding = (screen as SandboxNotificationsFragment).binding
        binding.executePendingBindings()
        assertEquals("N/A", binding.statusText.text.toString())
        assertEquals(View.GONE, binding.titleText.visibility)
    }
}
