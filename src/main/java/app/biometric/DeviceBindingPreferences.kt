package app.biometric

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PreferenceStore

/**
 * [KeyPairStore] kept in its own SharedPreferences file. A key alias can hold a text (the bound
 * user id) and a number (the binding's creation time) side by side; removing the alias drops both.
 */
class DeviceBindingPreferences(prefs: SharedPreferences) : PreferenceStore(prefs), KeyPairStore {

    constructor(context: Context) : this(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE))

    private var nextPromptTime by longPreference(KEY_NEXT_PROMPT_TIME, 0L)

    override fun getString(key: String): String? = prefs.getString(stringKey(key), null)

    override fun getNumber(key: String): Number? =
        if (prefs.contains(numberKey(key))) prefs.getLong(numberKey(key), 0L) else null

    override fun remove(key: String) {
        prefs.edit().remove(stringKey(key)).remove(numberKey(key)).apply()
    }

    override fun promptCount(): Int = prefs.getInt(KEY_PROMPT_COUNT, 0)

    override fun savePromptCount(count: Int) {
        prefs.edit().putInt(KEY_PROMPT_COUNT, count).apply()
    }

    override fun nextPromptTimeMillis(): Long = nextPromptTime

    private fun stringKey(key: String) = "string.$key"

    private fun numberKey(key: String) = "number.$key"

    companion object {
        const val FILE_NAME = "preferences.device_binding"
        private const val KEY_PROMPT_COUNT = "prompt_count"
        private const val KEY_NEXT_PROMPT_TIME = "next_prompt_time"
    }
}
