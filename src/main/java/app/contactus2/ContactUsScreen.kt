package app.contactus2

import javax.inject.Inject
import app.navigation3.BackStackResultHost

/**
 * Adds no members of its own; all behaviour comes from BackStackResultHost.
 */
class ContactUsScreen @Inject constructor() : BackStackResultHost()
