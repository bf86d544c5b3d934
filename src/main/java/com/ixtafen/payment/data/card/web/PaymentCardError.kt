/*
 * Lists the errors the card API can report, pairing each wire code with title and body string
 * resources. A factory turns a NamedApiError into the matching displayable error. The web service
 * hands this factory to its error detector, so API failures reach callers either as one of these
 * entries or as GenericActionError.
 */
package com.ixtafen.payment.data.card.web

import androidx.annotation.StringRes
import com.ixtafen.core.error.NamedApiError
import app.arch.rx.CodedError
import app.arch.rx.DisplayableError
import app.arch.rx.GenericActionError
import app.arch.rx.ResourceError
import app.injection.providers.ErrorStrings

enum class PaymentCardError(
    override val code: String,
    @StringRes
    override val titleResId: Int,
    @StringRes
    override val bodyResId: Int
) : ResourceError, CodedError {
    CARD_NOT_FOUND(
        code = "CardNotFound",
        titleResId = ErrorStrings.CARD_NOT_FOUND_TITLE,
        bodyResId = ErrorStrings.CARD_NOT_FOUND_BODY
    ),
    ACTIVE_CARD_ALREADY_EXIST(
        code = "ActiveCardAlreadyExist",
        titleResId = ErrorStrings.ACTIVE_CARD_ALREADY_EXIST_TITLE,
        bodyResId = ErrorStrings.ACTIVE_CARD_ALREADY_EXIST_BODY
    ),
    ACTIVE_CARD_MISSING(
        code = "ActiveCardMissing",
        titleResId = ErrorStrings.ACTIVE_CARD_ALREADY_EXIST_TITLE,
        bodyResId = ErrorStrings.ACTIVE_CARD_MISSING_BODY
    ),
    TOO_MANY_SUBSCRIBED_CARDS(
        code = "TooManySubscribedCards",
        titleResId = ErrorStrings.TOO_MANY_SUBSCRIBED_CARDS_TITLE,
        bodyResId = ErrorStrings.TOO_MANY_SUBSCRIBED_CARDS_BODY
    );

    companion object {
        @JvmField
        val FACTORY: DisplayableError.ErrorFactory<NamedApiError> = object : DisplayableError.ErrorFactory<NamedApiError> {
            // Scans the entries in declaration order and returns the first whose code equals the
            // error code exactly, case included. For example, "CardNotFound" yields
            // CARD_NOT_FOUND, while "cardnotfound" or any unlisted code falls through to
            // GenericActionError.
            override fun create(error: NamedApiError): DisplayableError {
                for (value in PaymentCardError.values()) {
                    if (value.code == error.code) {
                        return value
                    }
                }

                return GenericActionError
            }
        }
    }
}
