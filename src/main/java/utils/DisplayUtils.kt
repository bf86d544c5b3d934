package utils

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread after the current message (written from its caller, the store
 * finder map's map fragment attacher).
 */
object DisplayUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun post(action: () -> Unit) {
        mainHandler.post(action)
    }
}
