package app.navigation5

import androidx.lifecycle.ViewModelStore

/**
 * Looks up a ViewModelStore by back stack entry id.
 */
interface BackStackEntryStoreProvider {
    fun getStore(backStackEntryId: String): ViewModelStore
}
