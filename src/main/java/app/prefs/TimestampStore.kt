/*
 * Keeps per-key long values, such as timestamps, in their own preferences file and prefixes each
 * key, so "orders" is stored as "timestamp.orders".
 */
package app.prefs

import javax.inject.Inject
import android.content.Context
import app.data2.LongStore
import app.extensions.getSharedPrefs
import app.store.contract.Cleanable

class TimestampStore @Inject constructor(
    context: Context
) : PreferenceStore(context.getSharedPrefs(prefNamespace)),
    LongStore,
    Cleanable {

    override fun putLong(dataKey: String, value: Long) {
        prefs.edit().putLong("$timestampKey.$dataKey", value).apply()
    }

    override fun getLong(dataKey: String): Long {
        // A key that was never set reads as -1.
        return prefs.getLong("$timestampKey.$dataKey", -1L)
    }

    override suspend fun onDestroy() {
        // Destroy empties the whole namespace.
        clear()
    }

    companion object {
        const val prefNamespace = "preferences.timestamp"
        private const val timestampKey = "timestamp"
    }
}
