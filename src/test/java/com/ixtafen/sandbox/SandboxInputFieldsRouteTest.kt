package com.ixtafen.sandbox

import com.ixtafen.sandbox.screens.inputfields.SandboxInputFieldsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.quarevio.store.HostProfiApp

/**
 * Sandbox main -> the input fields screen (the main screen's button that sends the navigator's openScreen16,
 * toScreen12): the predefined phone text is shown, a short name is flagged as typed, a bad phone on submit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostProfiApp::class)
class SandboxInputFieldsRouteTest {

    @Test
    fun sandboxMainOpensTheInputFieldsScreen() {
        val screen = SandboxRoute.openFromMain { it.binding.feedbackButton }

        assertTrue("screen: $screen", screen is SandboxInputFieldsFragment)
        val binding = (screen as SandboxInputFieldsFragment).binding
        binding.executePendingBindings()
        assertEquals("0123456789", binding.commentInput.text)
        binding.nameInput.text = "ab"
        binding.ratingInput.text = "12-34"
        binding.executePendingBindings()
        assertEquals("Text is too short", binding.nameInput.error)
        binding.submitButton.performClick()
        binding.executePendingBindings()
        assertEquals("Invalid phone number", binding.ratingInput.error)
    }
}
