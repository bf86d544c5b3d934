package preferences

import android.content.Context
import app.extensions.getSharedPrefs
import app.prefs.PreferenceStore
import javax.inject.Inject

/**
 * The store finder's saved chain filter (written from its callers, StoreFinderMapViewModel): the
 * chains that the member took off the map in the chain selector.
 */
class StoreFinderPreferences @Inject constructor(context: Context) :
    PreferenceStore(context.getSharedPrefs("preferences.storefinder")) {

    private var savedExcludedChainIds by stringSetPreference("excluded_chain_ids", emptySet())

    fun getExcludedChainIds(): Set<String> = savedExcludedChainIds

    fun setExcludedChainIds(chainIds: Set<String>) {
        savedExcludedChainIds = chainIds
    }
}
