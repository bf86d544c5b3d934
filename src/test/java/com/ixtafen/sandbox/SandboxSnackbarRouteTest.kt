/*
 * Drives the sandbox from its main screen to the snackbar screen under Robolectric and checks that
 * screen's form and snackbar. SandboxRoute.openFromMain is given the main screen's profile button
 * and returns the screen that opened. The test reads the two check boxes by their position in the
 * form's root and clicks both. SandboxRoute.idle lets queued work run before each group of
 * assertions.
 */
package com.ixtafen.sandbox

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.ixtafen.sandbox.screens.snackbar.SandboxSnackbarFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp
import ro.quarevio.store.R

/**
 * Sandbox main -> the snackbar screen (the main screen's button that sends the navigator's openScreen3,
 * toScreen16): the left and right actions exclude each other, and its button shows the snackbar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxSnackbarRouteTest {

    @Test
    fun sandboxMainOpensTheSnackbarScreen() {
        val app = RuntimeEnvironment.getApplication()
        val screen = SandboxRoute.openFromMain { it.binding.profileButton }

        assertTrue("screen: $screen", screen is SandboxSnackbarFragment)
        val binding = (screen as SandboxSnackbarFragment).binding
        val form = binding.root as ViewGroup
        // The check boxes are found by position: child 1 is the left action and child 2 the right,
        // so reordering the layout's children breaks these casts.
        val (left, right) = (form.getChildAt(1) as CheckBox) to (form.getChildAt(2) as CheckBox)
        left.performClick()
        right.performClick()
        SandboxRoute.idle()
        // Clicking left and then right leaves only right checked, which shows that the two actions
        // exclude each other.
        assertFalse(left.isChecked)
        assertTrue(right.isChecked)

        binding.button.performClick()
        SandboxRoute.idle()
        // The snackbar is not part of the screen's binding, so its text view is looked up in the
        // activity by the Material library's snackbar_text id; the double bang fails the test if
        // no snackbar was shown.
        val message = screen.requireActivity().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertEquals(app.getString(R.string.sandbox_snackbar_message), message.text.toString())
        assertEquals(View.VISIBLE, message.visibility)
    }
}
