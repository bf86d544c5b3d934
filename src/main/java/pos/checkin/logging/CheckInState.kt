/*
 * Serializable check-in state that pairs a DalneVioState with optional payment info.
 */
package pos.checkin.logging

import com.ixtafen.dalnevio.DalneVioState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixtafen.dalnevio.CheckInState")
data class CheckInState(
    val state: DalneVioState,
    val paymentInfo: PaymentInfo? = null,
)
