/*
 * Backs Kotlin delegated properties with one SharedPreferences file. A subclass declares fields
 * such as var flag by booleanPreference("k", false). Each read goes straight to prefs with the
 * given default, and each write opens an editor, puts one key and applies it. Nothing is cached,
 * so every access sees the file's current contents.
 */
package app.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class PreferenceStore(protected val prefs: SharedPreferences) {

    fun clear() {
        // Removes every key in this preferences file, not only those declared as delegates;
        // apply() updates memory at once and writes to disk in the background.
        prefs.edit().clear().apply()
    }

    protected fun booleanPreference(key: String, defaultValue: Boolean) =
        BooleanPreference(key, defaultValue)

    protected fun longPreference(key: String, defaultValue: Long) =
        LongPreference(key, defaultValue)

    /**
     * Nullable string with no default: reading a missing key yields null.
     */
    protected fun stringPreference(key: String) = StringPreference(key, null)

    protected fun stringSetPreference(key: String, defaultValue: Set<String>) =
        StringSetPreference(key, defaultValue)

    protected fun nonNullStringPreference(key: String, defaultValue: String) =
        NonNullStringPreference(key, defaultValue)

    /**
     * Because the constructor is internal, code outside this module gets these delegates only from
     * the protected factories above.
     */
    class BooleanPreference internal constructor(
        private val key: String,
        private val defaultValue: Boolean
    ) : ReadWriteProperty<PreferenceStore, Boolean> {

        // If the key holds a value of another type, getBoolean throws ClassCastException.
        override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): Boolean =
            thisRef.prefs.getBoolean(key, defaultValue)

        override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: Boolean) {
            thisRef.prefs.edit().putBoolean(key, value).apply()
        }
    }

    class LongPreference internal constructor(
        private val key: String,
        private val defaultValue: Long
    ) : ReadWriteProperty<PreferenceStore, Long> {

        override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): Long =
            thisRef.prefs.getLong(key, defaultValue)

        override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: Long) {
            thisRef.prefs.edit().putLong(key, value).apply()
        }
    }

    class StringPreference internal constructor(
        private val key: String,
        private val defaultValue: String?
    ) : ReadWriteProperty<PreferenceStore, String?> {

        override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): String? =
            thisRef.prefs.getString(key, defaultValue)

        override fun setValue(
            thisRef: PreferenceStore,
            property: KProperty<*>,
            value: String?
        ) {
            // Writing null through putString removes the key, so the next read falls back to the
            // null default.
            thisRef.prefs.edit().putString(key, value).apply()
        }
    }

    class NonNullStringPreference internal constructor(
        private val key: String,
        private val defaultValue: String
    ) : ReadWriteProperty<PreferenceStore, String> {

        override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): String =
            thisRef.prefs.getString(key, defaultValue)!!

        override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: String) {
            thisRef.prefs.edit().putString(key, value).apply()
        }
    }

    class StringSetPreference internal constructor(
        private val key: String,
        private val defaultValue: Set<String>
    ) : ReadWriteProperty<PreferenceStore, Set<String>> {

        override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): Set<String> =
            thisRef.prefs.getStringSet(key, defaultValue)!!

        override fun setValue(
            thisRef: PreferenceStore,
            property: KProperty<*>,
            value: Set<String>
        ) {
            thisRef.prefs.edit().putStringSet(key, value).apply()
        }
    }
}
