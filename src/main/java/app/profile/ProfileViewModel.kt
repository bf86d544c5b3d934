package app.profile

import app.navigation3.BackStackResultHost

/**
 * No own state; relies on BackStackResultHost.
 */
class ProfileViewModel : BackStackResultHost()
