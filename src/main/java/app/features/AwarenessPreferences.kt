/*
 * Keeps two boolean "aware" flags in a named SharedPreferences file, and clears that file when
 * destroyed as a Cleanable.
 */
package app.features

import javax.inject.Inject
import android.content.Context
import app.extensions.getSharedPrefs
import app.prefs.PreferenceStore
import app.store.contract.Cleanable

class AwarenessPreferences @Inject constructor(context: Context)
    : PreferenceStore(context.getSharedPrefs("preferences.profi")), Cleanable {

    /**
     * clear() wipes the whole store, so both flags return to their false defaults.
     */
    override suspend fun onDestroy() {
        clear()
    }

    var isUserAwareOfBonus by booleanPreference("aware_of_bonus", false)
    var isUserAwareOfTelleNia by booleanPreference("aware_of_tellenia", false)
}
