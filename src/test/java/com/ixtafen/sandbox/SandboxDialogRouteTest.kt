/*
 * Opens the alerts screen, clicks its ninth button and finds the dialog fragment this adds beside
 * it. The test checks that the dialog got the selected theme as its theme id, shows the dialog
 * text and has a click listener on its button.
 */
package com.ixtafen.sandbox

import android.view.ViewGroup
import app.sandbox.ThemeSelector
import app.ui.binding3.FrameButtonBinding
import com.ixtafen.sandbox.screens.alerts.SandboxDialogFragment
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
 * Sandbox main -> alerts -> the dialog screen (the alerts screen's last button, navigateToNext: the
 * navigator's selectTheme, toScreen8 with the selected theme as the dialog's argument).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxDialogRouteTest {

    @Test
    fun alertsScreenOpensTheDialogScreen() {
        val app = RuntimeEnvironment.getApplication()
        // openFromMain returns a nullable fragment, so !! asserts that a screen opened.
        val alerts = SandboxRoute.openFromMain { it.binding.aboutButton }!!
        (alerts.requireView() as ViewGroup).getChildAt(8).performClick()
        // Idling the main looper lets the dialog's fragment transaction run before the fragments
        // are read.
        SandboxRoute.idle()

        // The dialog is not the primary navigation fragment, so it is looked up among the alerts
        // screen's sibling fragments. single() fails if there is none or more than one.
        val dialog = alerts.parentFragmentManager.fragments.filterIsInstance<SandboxDialogFragment>().single()
        assertEquals(ThemeSelector.selectedTheme, dialog.themeId)
        val binding = dialog.binding as FrameButtonBinding
        assertEquals(app.getString(R.string.sandbox_dialog_text), binding.textView.text.toString())
        assertTrue(binding.button.hasOnClickListeners())
    }
}
