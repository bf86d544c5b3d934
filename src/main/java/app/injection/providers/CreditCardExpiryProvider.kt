/*
 * Builds tracking properties anew on each read from PaymentConfig's token. A null token yields an
 * empty map. Otherwise the map has one entry, keyed "credit_card_expiry_date".
 */
package app.injection.providers

import app.menu.model.TrackingProperties
import app.payments.PaymentConfig
import java.util.LinkedHashMap

class CreditCardExpiryProvider(
    private val cardRepository: PaymentConfig,
) : TrackingProperties {

    override val properties: Map<String, String>
        get() {
            // LinkedHashMap keeps entries in insertion order.
            val map = LinkedHashMap<String, String>()
            cardRepository.token?.let { token ->
                map.put(CUSTOM_PROPERTY_CREDIT_CARD_EXPIRY_DATE, token)
            }
            return map
        }

    companion object {
        /**
         * Custom property key for storing the credit card expiry date.
         */
        private const val CUSTOM_PROPERTY_CREDIT_CARD_EXPIRY_DATE = "credit_card_expiry_date"
    }
}
