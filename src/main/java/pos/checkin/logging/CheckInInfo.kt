/*
 * Serializable check-in payload carrying payment location, store id, and message title and body.
 */
package pos.checkin.logging

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name, not the class name, identifies this type when serialized.
 */
@Serializable
@SerialName("com.ixtafen.dalnevio.CheckInInfo")
data class CheckInInfo(
    val paymentLocation: String,
    val storeId: String,
    val messageTitle: String,
    val messageBody: String
)
