/*
 * Builds tracking parameters from a push bundle's delivery and message ids, returning null if
 * either is missing.
 */
package app.push

import android.os.Bundle

fun Bundle.toTrackingParams(action: String): Map<String, String>? {
    val delivery = getString("_dId") ?: return null
    val broadlog = getString("_mId") ?: return null
    return mapOf(
        "deliveryId" to delivery,
        "broadlogId" to broadlog,
        "action" to action
    )
}
