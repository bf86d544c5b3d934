package app.more

import app.navigation3.BackStackResultHost

/**
 * Empty body; all behaviour comes from BackStackResultHost.
 */
class MoreFragment : BackStackResultHost() {
}
