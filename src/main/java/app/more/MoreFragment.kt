/*
 * Injectable screen adding nothing beyond what BackStackResultHost already supplies.
 */
package app.more

import app.navigation3.BackStackResultHost
import javax.inject.Inject

class MoreFragment @Inject constructor() : BackStackResultHost() {
}
