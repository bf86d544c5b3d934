/*
 * Settings screens usable as navigation targets, each fixing its settings action; app details may
 * also name a package.
 */
package app.navigation4

import android.provider.Settings

sealed class SettingsDestination(val action: String) : NavigationTarget {
    class AppDetailsSettingsDestination(val packageName: String? = null) : SettingsDestination(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    )
    object WifiSettingsDestination : SettingsDestination(
        Settings.ACTION_WIFI_SETTINGS
    )
}
