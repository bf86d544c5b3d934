/*
 * A notification counts as expired only when a non-empty validTo parses to an instant before now.
 */
package app.notifications

import app.extensions.parseInstant
import com.ixtafen.core.notifications.data.NotificationData
import org.threeten.bp.Instant

fun NotificationData.isExpired(): Boolean = if (validTo.isNullOrEmpty()) false else validTo.parseInstant().isBefore(Instant.now())
