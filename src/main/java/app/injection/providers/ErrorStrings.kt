/*
 * Gathers the card and payment texts as static Int fields readable from Java and Kotlin: card
 * error titles and bodies, card scheme names, payment error pairs and payment id texts. Each holds
 * an R.string id that a Context must resolve.
 */
package app.injection.providers

import ro.quarevio.store.R

/**
 * Resource ids of this feature, named for the places that read them.
 */
object ErrorStrings {
    /**
     * Card errors come as title and body pairs sharing a prefix; the missing-active-card case has
     * only a body id here.
     */
    @JvmField val ACTIVE_CARD_ALREADY_EXIST_BODY = R.string.card_error_active_card_already_exist_body
    @JvmField val ACTIVE_CARD_ALREADY_EXIST_TITLE = R.string.card_error_active_card_already_exist_title
    @JvmField val ACTIVE_CARD_MISSING_BODY = R.string.card_error_active_card_missing_body
    @JvmField val CARD_NOT_FOUND_BODY = R.string.card_error_card_not_found_body
    @JvmField val CARD_NOT_FOUND_TITLE = R.string.card_error_card_not_found_title
    @JvmField val DANKORT = R.string.card_name_dankort
    @JvmField val EDANKORT = R.string.card_name_edankort
    @JvmField val JCB = R.string.card_name_jcb
    @JvmField val MAESTRO = R.string.card_name_maestro
    @JvmField val MASTERCARD = R.string.card_name_mastercard
    @JvmField val MASTERCARD_FOREIGN = R.string.card_name_mastercard_foreign
    @JvmField val TOO_MANY_SUBSCRIBED_CARDS_BODY = R.string.card_error_too_many_subscribed_body
    @JvmField val TOO_MANY_SUBSCRIBED_CARDS_TITLE = R.string.card_error_too_many_subscribed_title
    /**
     * UNBOUND, UNDEFINED and UNKNOWN point at three distinct resources, not one shared fallback.
     */
    @JvmField val UNBOUND = R.string.card_name_unbound
    @JvmField val UNDEFINED = R.string.card_name_undefined
    @JvmField val UNKNOWN = R.string.card_name_unknown
    @JvmField val VISA = R.string.card_name_visa
    @JvmField val VISA_DANKORT = R.string.card_name_visa_dankort
    @JvmField val VISA_ELECTRON_FOREIGN = R.string.card_name_visa_electron_foreign
    /**
     * These payment_error_* ids are separate from the card_error_* ids above despite the similar
     * names, so using cardNotFoundBody in place of CARD_NOT_FOUND_BODY changes the text shown.
     */
    @JvmField val cardExpiredBody = R.string.payment_error_card_expired_body
    @JvmField val cardExpiredTitle = R.string.payment_error_card_expired_title
    @JvmField val cardNotFoundBody = R.string.payment_error_card_not_found_body
    @JvmField val cardNotFoundTitle = R.string.payment_error_card_not_found_title
    /**
     * Generic and network failures each have a title and message pair.
     */
    @JvmField val generic_error_message = R.string.payment_generic_error_message
    @JvmField val generic_error_title = R.string.payment_generic_error_title
    @JvmField val network_error_message = R.string.payment_network_error_message
    @JvmField val network_error_title = R.string.payment_network_error_title
    @JvmField val paymentCanceledBody = R.string.payment_canceled_body
    @JvmField val paymentCanceledTitle = R.string.payment_canceled_title
    @JvmField val tooManyCardsBody = R.string.payment_error_too_many_cards_body
    @JvmField val tooManyCardsTitle = R.string.payment_error_too_many_cards_title
    /**
     * Texts for showing a payment id: a masked form, and one for an unknown id.
     */
    @JvmField val MASKED_PAYMENT_ID = R.string.payment_masked_id
    @JvmField val UNKNOWN_PAYMENT_ID = R.string.payment_unknown_id
}
