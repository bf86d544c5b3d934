/*
 * Keeps the push registration state in one dedicated SharedPreferences file, exposed as delegated
 * properties. That state is the device token, the instance id, the registration time and the
 * user's notifications switch.
 */
package app.notifications

import javax.inject.Inject
import android.content.Context
import app.extensions.getSharedPrefs
import app.prefs.PreferenceStore
import org.threeten.bp.Instant

class NotificationStore @Inject constructor(context: Context) : PreferenceStore(context.getSharedPrefs(NAME)) {

    var deviceToken by nonNullStringPreference(KEY_DEVICE_TOKEN, "")
    var instanceId by nonNullStringPreference(KEY_INSTANCE_ID, "")
    /**
     * 0 is the default, so tokenRegisteredAt gives the epoch instant when nothing is stored.
     */
    private var tokenRegisteredTimestamp by longPreference(KEY_TOKEN_REGISTERED_AT, 0L)
    /**
     * Defaults to true, so notifications stay on until the user turns them off.
     */
    var notificationsEnabled by booleanPreference(KEY_NOTIFICATIONS_ENABLED, true)

    /**
     * Stored as epoch milliseconds, so any sub-millisecond precision of a set Instant is dropped.
     */
    var tokenRegisteredAt: Instant
        get() = Instant.ofEpochMilli(tokenRegisteredTimestamp)
        set(instant) { tokenRegisteredTimestamp = instant.toEpochMilli() }

    /**
     * Removes only the three registration keys, in one edit; notificationsEnabled survives, so the
     * user's choice outlives token resets.
     */
    fun clearRegistration() {
        prefs.edit()
            .remove(KEY_DEVICE_TOKEN)
            .remove(KEY_INSTANCE_ID)
            .remove(KEY_TOKEN_REGISTERED_AT)
            .apply()
    }

    companion object {
        private const val NAME = "preferences.notifications"
        private const val KEY_DEVICE_TOKEN = "device_token"
        private const val KEY_INSTANCE_ID = "instance_id"
        private const val KEY_TOKEN_REGISTERED_AT = "token_registration_timestamp"
        private const val KEY_NOTIFICATIONS_ENABLED = "notifications_enabled"
    }
}
