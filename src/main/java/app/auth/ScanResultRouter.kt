/*
 * Hands a scan outcome back to the previous back-stack destination, which reads it from there;
 * both sides use one fixed key. Pressing back navigates to the auth directions.
 */
package app.auth

import javax.inject.Inject
import android.os.Bundle
import app.arch.rx.DisplayableError
import app.navigation3.BackStackResultHost
import app.di.AppScope
import auth.AuthDirections
import com.ixtafen.core.arch.createResultBundle

@AppScope
class ScanResultRouter @Inject constructor() : BackStackResultHost() {

    fun setScanResult(
        requestCode: Int,
        scannedCode: String? = null,
        error: DisplayableError? = null
    ) {
        // The bundle is built from the request code plus the optional code and error, so the
        // receiver can tell which request it answers.
        setResultForPreviousDestination(RESULT_KEY, requestCode.createResultBundle(scannedCode, error))
    }

    fun getScanResult(): Bundle? = getPreviousResult(RESULT_KEY)

    fun onBackPressed() {
        navigate(AuthDirections.create())
    }

    companion object {
        private const val RESULT_KEY = "scanned_code_result"
    }
}
