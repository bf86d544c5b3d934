/*
 * Checks the contact form's validation through two helpers, each of which sets an input on one
 * shared form and reads back its error string; an empty string means the input passed.
 */
package com.ixtafen.sandbox

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sandbox.ContactFormViewModel

/** The sandbox input fields' checks: a name of 3 to 6 characters, a phone of an optional + and 10 to 13 digits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactFormRulesTest {

    private val form = ContactFormViewModel(RuntimeEnvironment.getApplication())

    private fun nameError(name: String): String = form.run { setInputName(name); inputErrorName }

    /**
     * Unlike the name, the phone is validated only by the explicit call after the text is set.
     */
    private fun phoneError(phone: String): String = form.run { inputTextPhone = phone; validateInputTextPhone(); inputErrorPhone }

    @Test
    fun nameLengthBounds() {
        assertEquals("Text is too short", nameError("ab"))
        assertEquals("", nameError("abc"))
        assertEquals("Text is too long", nameError("abcdefg"))
    }

    @Test
    fun phoneFormat() {
        // A plus sign and 10 digits, the shortest phone the rule takes; the 9 digits below fail.
        assertEquals("", phoneError("+4512345678"))
        assertEquals("Invalid phone number", phoneError("012345678"))
    }
}
