/*
 * Keeps the id of the last active shopping list in its own shared-preferences file, and clears the
 * store when onDestroy runs as a Cleanable.
 */
package app.shoppinglist

import javax.inject.Inject
import android.content.Context
import app.extensions.getSharedPrefs
import app.prefs.PreferenceStore
import app.store.contract.Cleanable

class ShoppingListPreferences @Inject constructor(context: Context) : PreferenceStore(context.getSharedPrefs(KEY_FILE_NAME)), Cleanable {
    companion object {
        private const val KEY_FILE_NAME = "preferences.shoppinglist"
        private const val KEY_ACTIVE_SHOPPING_LIST_ID = "active_shopping_list_id"
    }

    /**
     * Reads as -1L until an id has been stored.
     */
    private val activeListIdPref = longPreference(
        key = KEY_ACTIVE_SHOPPING_LIST_ID,
        defaultValue = -1L
    )
    var lastActiveShoppingListId by activeListIdPref

    override suspend fun onDestroy() {
        clear()
    }
}
