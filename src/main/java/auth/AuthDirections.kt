package auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.quarevio.store.R

/** Actions of the sign-in graph (res/xml/auth_nav_graph.xml). */
object AuthDirections {
    /** Leaves the sign-in scanner, back to the screen that opened it. */
    fun create(): NavDirections = ActionOnlyNavDirections(R.id.closeAuthScanner)
}
