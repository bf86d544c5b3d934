/*
 * Maps named API error codes to payment errors, each carrying a code and string resources for a
 * title and body. A shared factory returns the matching constant, or GenericActionError when no
 * constant matches.
 */
package com.ixtafen.payment.data.core

import app.arch.rx.CodedError
import app.arch.rx.DisplayableError
import app.arch.rx.GenericActionError
import app.arch.rx.ResourceError

import com.ixtafen.core.error.NamedApiError

import app.injection.providers.ErrorStrings

enum class PaymentError(override val code: String,
                        override val titleResId: Int,
                        override val bodyResId: Int) : ResourceError, CodedError {

    PAYMENT_HAS_BEEN_CANCELED(
            code = "PaymentHasBeenCanceled",
            titleResId = ErrorStrings.paymentCanceledTitle,
            bodyResId = ErrorStrings.paymentCanceledBody
    ),
    CARD_NOT_FOUND(
            code = "CardNotFound",
            titleResId = ErrorStrings.cardNotFoundTitle,
            bodyResId = ErrorStrings.cardNotFoundBody
    ),
    CARD_EXPIRED(
            code = "CardExpired",
            titleResId = ErrorStrings.cardExpiredTitle,
            bodyResId = ErrorStrings.cardExpiredBody
    ),
    TOO_MANY_SUBSCRIBED_CARDS(
            code = "TooManySubscribedCards",
            titleResId = ErrorStrings.tooManyCardsTitle,
            bodyResId = ErrorStrings.tooManyCardsBody
    );

    companion object {

        @JvmField
        val FACTORY = object : DisplayableError.ErrorFactory<NamedApiError> {

            // The match compares the whole string with ==, so it is case-sensitive: CardExpired
            // yields CARD_EXPIRED, but cardexpired yields GenericActionError. The four codes are
            // distinct, so at most one constant matches.
            override fun create(error: NamedApiError): DisplayableError {

                // Unknown error codes fall back to the generic error
                return PaymentError.values().find { it.code == error.name }
                    ?: GenericActionError
            }
        }
    }

}
