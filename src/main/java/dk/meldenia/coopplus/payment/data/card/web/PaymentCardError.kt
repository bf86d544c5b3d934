/*
 * PaymentCardError turns error codes from the card API into title and body string resources. Its
 * FACTORY is handed to the web service's error adapter, so each error response is matched by its
 * code string to one of these constants.
 */
package dk.meldenia.coopplus.payment.data.card.web

import errors.ApiError
import errors.ErrorCoded
import errors.ErrorPresentation
import errors.ErrorResponse
import errors.UnknownError
import payment.R

enum class PaymentCardError(
    override val code: String,
    override val titleResId: Int,
    override val bodyResId: Int
) : ErrorPresentation,
    ErrorCoded {
    CARD_NOT_FOUND(
        "CardNotFound",
        R.string.paymentMethodDetail_error_title_getCard,
        R.string.paymentMethodDetail_error_message_getCard
    ),
    ACTIVE_CARD_ALREADY_EXIST(
        "ActiveCardAlreadyExist",
        R.string.cardRegistration_error_title_activeCardAlreadyExist,
        R.string.cardRegistration_error_body_activeCardAlreadyExist
    ),
    ACTIVE_CARD_MISSING(
        "ActiveCardMissing",
        R.string.cardRegistration_error_title_activeCardAlreadyExist,
        R.string.cardRegistration_error_body_activeCardMissing
    ),
    TOO_MANY_SUBSCRIBED_CARDS(
        "TooManySubscribedCards",
        R.string.cardRegistration_error_title_tooManySubscribedCards,
        R.string.cardRegistration_error_body_tooManySubscribedCards
    );

    companion object {
        @JvmField
        val FACTORY = object : ApiError.Factory<ErrorResponse>() {
            // This is a linear search over the constants, comparing the code exactly and
            // case-sensitively. A code that matches nothing, such as "cardnotfound", falls back to
            // UnknownError.UNKNOWN, so the factory never returns null.
            override fun create(error: ErrorResponse): ApiError {
                return values().firstOrNull { it.code == error.code }
                    ?: UnknownError.UNKNOWN
            }
        }
    }
}
