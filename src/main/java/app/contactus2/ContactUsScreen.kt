package app.contactus2

import app.navigation3.BackStackResultHost

/**
 * Adds no members of its own; all behaviour comes from BackStackResultHost.
 */
class ContactUsScreen : BackStackResultHost()
