/*
 * Wraps a ready intent; a request code, if set, asks for a result.
 */
package app.navigation4

import android.content.Intent

class IntentDestination(
    val intent: Intent,
    val forResultRequestCode: Int? = null
) : NavigationTarget {

}
