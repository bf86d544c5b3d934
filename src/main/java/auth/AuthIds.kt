package auth

import ro.quarevio.store.R

/** Ids of the sign-in scanner's views. */
object AuthIds {
    /** The container the scanner's view is added into (AuthScannerFragment). */
    val scanner: Int = R.id.authScannerContainer
}
