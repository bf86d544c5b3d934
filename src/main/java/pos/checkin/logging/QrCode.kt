/*
 * Serializable wrapper for one QR code string under a fixed serial name.
 */
package pos.checkin.logging

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixtafen.dalnevio.QrCode")
data class QrCode(val qrCode: String)
