package com.ixtafen.sandbox

import android.view.ViewGroup
import android.widget.Button
import com.ixtafen.sandbox.screens.alerts.SandboxAlertsFragment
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
 * Sandbox main -> the alerts screen (the main screen's button that sends the navigator's openScreen12,
 * toScreen1): its nine buttons, one for each kind of alert, the last opening the dialog screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxAlertsRouteTest {

    @Test
    fun sandboxMainOpensTheAlertsScreen() {
        val app = RuntimeEnvironment.getApplication()
        val screen = SandboxRoute.openFromMain { it.binding.aboutButton }

        assertTrue("screen: $screen", screen is SandboxAlertsFragment)
        val buttons = (screen as SandboxAlertsFragment).binding.root as ViewGroup
        assertEquals(9, buttons.childCount)
        assertEquals(app.getString(R.string.sandbox_alerts_info), (buttons.getChildAt(0) as Button).text.toString())
        assertTrue(buttons.getChildAt(8).hasOnClickListeners())
    }
}
