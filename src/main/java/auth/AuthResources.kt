package auth

import ro.quarevio.store.R

/** Destinations of the sign-in graph (res/xml/auth_nav_graph.xml). */
object AuthResources {
    /** The web sign-in screen (AuthFragment). */
    val fragmentId: Int = R.id.authFragment
}
