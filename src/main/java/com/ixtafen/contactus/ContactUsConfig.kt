package com.ixtafen.contactus

import java.io.Serializable

/**
 * How customers reach customer service: the number to dial and the one to show, a contact page
 * and an e-mail address. Any of them may be missing; the contact-us screen offers only what is
 * there. Handed to the screen in its navigation arguments (Serializable).
 */
data class ContactUsConfig(
    val phoneNumber: String? = null,
    val phoneNumberOnUi: String? = null,
    val url: String? = null,
    val email: String? = null,
) : Serializable
