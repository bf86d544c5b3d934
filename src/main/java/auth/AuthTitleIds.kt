package auth

import ro.quarevio.store.R

/** Ids of the sign-in screens' views. */
object AuthTitleIds {
    /** The host of the sign-in graph in RequestNewTokenActivity's layout. */
    val authTitleId: Int = R.id.navHostFragment
}
