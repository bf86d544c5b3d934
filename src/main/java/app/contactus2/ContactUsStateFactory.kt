/*
 * Turns a ContactUsConfig into navigation arguments by converting it, through
 * ContactUsFragmentArgs, into a bundle.
 */
package app.contactus2

import app.contactus.ContactUsFragmentArgs
import app.navigation3.ExtendedNavDirectionsArgs
import com.ixtafen.contactus.ContactUsConfig

object ContactUsStateFactory {
    fun create(contactUsConfig: ContactUsConfig): ExtendedNavDirectionsArgs =
        ExtendedNavDirectionsArgs(
            args = ContactUsFragmentArgs(contactUsConfig).toBundle()
        )
}
