/*
 * Gives the region's zone and locale; regionSettings supplies the instance from CoreComponent.
 */
package app.core2

import org.threeten.bp.ZoneId
import java.util.Locale

interface RegionSettings {
    val zoneId: ZoneId
    val locale: Locale
}
