package app.navigation5

import androidx.lifecycle.l0_2

/**
 * Looks up an l0_2 by back stack entry id.
 */
interface BackStackEntryStoreProvider {
    fun getStore(backStackEntryId: String): l0_2
}
