/*
 * Fixes the zone and locale once, at construction. The locale is "uk" when the device language
 * matches it; every other language, for example English, gets "ro".
 */
package app.ui.defaults

import app.core2.RegionSettings
import org.threeten.bp.ZoneId
import java.util.Locale

class LocaleZoneProvider : RegionSettings {
    override val zoneId: ZoneId = ZoneId.systemDefault()
    override val locale: Locale = if (java.util.Locale.getDefault().language == java.util.Locale("uk").language) java.util.Locale("uk") else java.util.Locale("ro")
}
