/*
 * Persists a whole config map as one JSON string in a named shared-preferences store, and decodes
 * it again on each read of config.
 */
package app.remoteconfig

import javax.inject.Inject
import android.content.Context
import app.extensions.getSharedPrefs
import app.prefs.PreferenceStore
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class ConfigPreferences @Inject constructor(context: Context, private val json: Json) : PreferenceStore(
        context.getSharedPrefs(PREFERENCES_NAME)
) {
    companion object {
        const val PREFERENCES_NAME = "preferences.config"
    }

    /**
     * Raw backing string; when it is null, config reads as null without attempting a decode.
     */
    private var _config by stringPreference(key = "config")

    // Stored as a JSON string under the "config" key.
    var config: Map<String, Any>?
        get() = _config?.let {
            json.decodeFromString(
                    deserializer = json.serializersModule.serializer(),
                    string = it
            )
        }
        set(value) {
            // Every write runs a full JSON encode with the injected Json's serializers module,
            // replacing the whole stored string.
            _config = json.encodeToString(
                    serializer = json.serializersModule.serializer(),
                    value = value
            )
        }
}
