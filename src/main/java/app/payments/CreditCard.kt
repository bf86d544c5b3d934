package app.payments

import com.ixtafen.payment.data.card.CardType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model class for representing a credit card.
 */
@Serializable
data class CreditCard(
    val id: Long,
    val cardNumber: String,
    val cardType: CardType = CardType.UNDEFINED,
    @SerialName("expired") val isExpired: Boolean = false,
    val expiryMonth: Int = 0,
    val expiryYear: Int = 0
)
