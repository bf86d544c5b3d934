/*
 * Opens the navigation screen from the sandbox main screen and clicks its dial button, then checks
 * that the app started a dial intent for tel:123456. Before this, the test registers a handler for
 * that exact intent with the shadow package manager, so a lookup for it finds an activity.
 */
package com.ixtafen.sandbox

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.ixtafen.sandbox.screens.SandboxNavigationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

/**
 * Sandbox main -> the navigation screen (the main screen's button that sends the navigator's openScreen18,
 * toScreen14): its dial button goes through the app's external navigator to the phone dialer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxNavigationRouteTest {

    @Test
    fun sandboxMainOpensTheNavigationScreen() {
        val app = RuntimeEnvironment.getApplication()
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:123456"))
        // The made-up package and class only have to satisfy the resolve; no such activity is
        // launched, since Robolectric records the started intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" }
        })
        val screen = SandboxRoute.openFromMain { it.binding.privacyButton }

        assertTrue("screen: $screen", screen is SandboxNavigationFragment)
        (screen as SandboxNavigationFragment).binding.dialNumberButton.performClick()
        // Idling lets any work posted by the click run before the started intent is read.
        SandboxRoute.idle()
        // nextStartedActivity hands over the oldest recorded intent not yet taken, or null if none
        // was started; in that case the next line throws.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        // The data must match the number the test registered.
        assertEquals("tel:123456", started.dataString)
    }
}
