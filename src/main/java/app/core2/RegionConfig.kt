/*
 * Provides a fixed Copenhagen zone, plus region settings fetched from CoreComponent on first read
 * and cached afterwards.
 */
package app.core2

import core.serialization.CoreComponent
import org.threeten.bp.ZoneId

val copenhagenZone = ZoneId.of("Europe/Copenhagen")

private val regionSettingsLazy = lazy {
    CoreComponent.get().region
}

val regionSettings: RegionSettings
    get() = regionSettingsLazy.value
