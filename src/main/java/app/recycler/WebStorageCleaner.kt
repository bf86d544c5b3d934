package app.recycler

import android.webkit.WebStorage
import app.store.contract.Cleanable

/**
 * Deletes all web storage data when destroyed.
 */
class WebStorageCleaner : Cleanable {
    override suspend fun onDestroy() {
        // Removes storage for every origin, not just one.
        WebStorage.getInstance().deleteAllData()
    }
}
