package auth

import ro.quarevio.store.R

/** Layouts of the sign-in screens. */
object AuthLayoutIds {
    /** The sign-in scanner (AuthScannerFragment). */
    val fragmentAuthScanner: Int = R.layout.fragment_auth_scanner
}
