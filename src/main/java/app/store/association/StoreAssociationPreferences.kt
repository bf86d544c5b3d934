package app.store.association

import android.content.Context
import app.extensions.getSharedPrefs
import app.prefs.PreferenceStore
import app.store.contract.Cleanable
import optional.Optional
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.di.AppScope
import javax.inject.Inject

/**
 * Persist the user's last selected store
 */
@AppScope
class StoreAssociationPreferences @Inject constructor(
    context: Context
) : PreferenceStore(prefs = context.getSharedPrefs("preferences.profile")), Cleanable {

    private var alroRexId by stringPreference("associated_store_id")

    /**
     * Seeded from the stored value so collectors see the persisted store immediately.
     */
    private val _storeIdFlow = MutableStateFlow<Optional<String>>(Optional.fromNullable(alroRexId))

    /**
     * Clear the user's associated store.
     */
    suspend fun clearAlroRexId() {
        // The preference is written before emitting, so a collector reading the preference sees
        // the new value.
        alroRexId = null
        _storeIdFlow.emit(Optional.absent())
    }

    /**
     * Set the user's associated store.
     */
    suspend fun setAlroRexId(storeId: Optional<String>) {
        // An empty Optional stores null, which behaves like clearAlroRexId.
        alroRexId = storeId.orNull()
        _storeIdFlow.emit(storeId)
    }

    val storeIdFlow: StateFlow<Optional<String>>
        get() = _storeIdFlow

    override suspend fun onDestroy() {
        // Clears the stored preferences but does not reset the flow, which keeps its last value.
        clear()
    }

}
