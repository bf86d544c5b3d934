/*
 * Feeds ContactUsViewModel one config after another and records every navigation target and
 * dismissal through fakes. A single sequence then checks which options are offered and what each
 * action opens.
 */
package com.ixtafen.contactus

import app.contactus.ContactUsViewModel
import app.contactus.FeatureCallbacks
import app.contactus2.ContactUsScreen
import app.navigation3.Navigator
import app.navigation4.EmailDestination
import app.navigation4.NavigationTarget
import app.navigation4.PhoneDestination
import app.navigation4.UrlDestination
import app.ui.text.Strings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/**
 * Contact us' rules (ContactUsViewModel): a phone option needs both the number to dial and the one to
 * show; a contact page or an e-mail is enough for the write option, the page taking priority; dismissing
 * goes to the app's callbacks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactUsRulesTest {

    private val opened = mutableListOf<NavigationTarget>()
    private var dismissed = 0
    private val navigator = object : Navigator {
        // Returns add's result, which is true, so every navigation counts as handled.
        override fun navigateTo(target: NavigationTarget): Boolean = opened.add(target)
    }
    private val callbacks = object : FeatureCallbacks {
        override fun dismiss() { dismissed++ }
    }
    /**
     * One model serves the whole test, so each setConfig replaces the previous config.
     */
    private val model = ContactUsViewModel(ContactUsScreen(), navigator, callbacks, Strings(RuntimeEnvironment.getApplication()))

    @Test
    fun optionsFollowTheConfig() {
        // A number to dial with no number to show offers no phone option, and no page or e-mail
        // offers no write option.
        model.setConfig(ContactUsConfig(phoneNumber = "+40212000000"))
        assertFalse(model.hasPhoneNumbers)
        assertFalse(model.hasUrlOrEmail)

        model.setConfig(ContactUsConfig("+40212000000", "021 200 0000", url = "https://help.example", email = "help@example.ro"))
        assertTrue(model.hasPhoneNumbers)
        assertTrue(model.hasUrlOrEmail)
        assertEquals("021 200 0000", model.displayPhoneNumber)
        model.callPhoneNumber()
        // With both a page and an e-mail set, the page is opened; the e-mail is opened only after
        // the config that holds nothing else.
        model.openUrlOrEmail()
        model.setConfig(ContactUsConfig(email = "help@example.ro"))
        model.openUrlOrEmail()

        assertEquals("+40212000000", (opened[0] as PhoneDestination).phoneNumber)
        assertEquals("https://help.example", (opened[1] as UrlDestination).url)
        assertEquals("help@example.ro", (opened[2] as EmailDestination).email)
        // Three targets mean each action navigated exactly once and setConfig itself opened
        // nothing.
        assertEquals(3, opened.size)
        model.dismissFeature()
        assertEquals(1, dismissed)
    }
}
