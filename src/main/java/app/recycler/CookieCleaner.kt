package app.recycler

import android.webkit.CookieManager
import app.store.contract.Cleanable

/**
 * Clears all cookies when destroyed.
 */
class CookieCleaner : Cleanable {

    /**
     * Removes all cookies from the shared [CookieManager].
     */
    override suspend fun onDestroy() {
        // Null callback: the call runs asynchronously and completion is not awaited.
        CookieManager.getInstance().removeAllCookies(null)
    }
}
