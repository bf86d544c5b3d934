/*
 * Maps error responses from the payment backend onto app errors. Each constant pairs a server
 * error code with title and body string resources, and FACTORY picks the constant whose code
 * matches.
 */
package dk.meldenia.coopplus.payment.data.core

import payment.StringRes
import errors.ApiError
import errors.ErrorCoded
import errors.ErrorPresentation
import errors.ErrorResponse
import errors.UnknownError

enum class PaymentError(
    override val code: String,
    override val titleResId: Int,
    override val bodyResId: Int
) : ErrorPresentation, ErrorCoded {
    PAYMENT_HAS_BEEN_CANCELED("PaymentHasBeenCanceled", StringRes.payment_canceled_title, StringRes.payment_canceled_body),
    CARD_NOT_FOUND("CardNotFound", StringRes.card_not_found_title, StringRes.card_not_found_body),
    CARD_EXPIRED("CardExpired", StringRes.card_expired_title, StringRes.card_expired_body),
    TOO_MANY_SUBSCRIBED_CARDS("TooManySubscribedCards", StringRes.too_many_subscribed_cards_title, StringRes.too_many_subscribed_cards_body);

    companion object {
        @JvmField
        val FACTORY = object : ApiError.Factory<ErrorResponse> {
            override fun create(error: ErrorResponse): ApiError {
                // The match on code is exact and case-sensitive. For example, "CardExpired" yields
                // CARD_EXPIRED, while any code not listed here falls back to UnknownError.GENERIC.
                return values().firstOrNull { it.code == error.code } ?: UnknownError.GENERIC
            }
        }
    }
}
