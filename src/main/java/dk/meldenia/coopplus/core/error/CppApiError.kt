/*
 * Maps numeric error codes from the backend to enum constants, each carrying a title and a body
 * string resource for display. Lookup goes through FACTORY, whose create scans all constants for
 * one whose code matches and falls back to UNDEFINED when none does. Several constants share the
 * same resource pair, so different codes can show identical text to the user.
 */
package dk.meldenia.coopplus.core.error

import androidx.annotation.StringRes

import errors.ApiError
import errors.ErrorCoded
import errors.ErrorData
import errors.ErrorPresentation

import res.Strings

/**
 * Represents API errors that can be thrown by Coop Plus Backend.
 */
enum class CppApiError(
    override val code: Int,
    @StringRes override val titleResId: Int,
    @StringRes override val bodyResId: Int
) : ErrorPresentation, ErrorCoded {

    /**
     * Codes are not contiguous and must stay unique among constants: create returns the first
     * constant whose code matches, so a repeated code would make the later constant unreachable.
     */
    TRANSACTION_NOT_FOUND(
        9,
        Strings.transaction_not_found_title,
        Strings.transaction_not_found_body
    ),
    TRANSACTION_PROCESSED(
        10,
        Strings.transaction_processed_title,
        Strings.transaction_processed_body
    ),
    CARD_PAYMENT_FAILED(
        14,
        Strings.card_payment_failed_title,
        Strings.card_payment_failed_body
    ),
    POS_LOCKED(
        15,
        Strings.pos_locked_title,
        Strings.pos_locked_body
    ),
    INVALID_PIN(
        16,
        Strings.invalid_pin_title,
        Strings.invalid_pin_body
    ),
    INVALID_PAYMENT_ID(
        17,
        Strings.invalid_payment_id_title,
        Strings.invalid_payment_id_body
    ),
    PAYMENT_ALREADY_CANCELLED(
        18,
        Strings.payment_already_cancelled_title,
        Strings.payment_already_cancelled_body
    ),
    PAYMENT_ALREADY_CONFIRMED(
        19,
        Strings.payment_already_confirmed_title,
        Strings.payment_already_confirmed_body
    ),
    PIN_REQUIRED(
        20,
        Strings.pin_required_title,
        Strings.pin_required_body
    ),
    BONUS_SPEND_DISABLED(
        21,
        Strings.bonus_spend_disabled_title,
        Strings.bonus_spend_disabled_body
    ),
    BONUS_SPEND_DISABLED_TEMP(
        22,
        Strings.bonus_spend_disabled_temp_title,
        Strings.bonus_spend_disabled_temp_body
    ),
    STAMPS_CAMPAIGN_INACTIVE(
        23,
        Strings.stamps_campaign_inactive_title,
        Strings.stamps_campaign_inactive_body
    ),
    STAMPS_SPEND_DISABLED(
        24,
        Strings.stamps_spend_disabled_title,
        Strings.stamps_spend_disabled_body
    ),
    /**
     * Codes jump here from 24 to 48; any code in a gap, such as 30, is resolved to UNDEFINED by
     * the factory.
     */
    PAYMENT_CARD_NOT_FOUND(
        48,
        Strings.payment_card_not_found_title,
        Strings.payment_card_not_found_body
    ),
    USER_NOT_FOUND(
        49,
        Strings.user_not_found_title,
        Strings.user_not_found_body
    ),
    INVALID_PARAMETERS(
        50,
        Strings.invalid_parameters_title,
        Strings.invalid_parameters_body
    ),
    INVALID_QR_CODE(
        58,
        Strings.invalid_qr_code_title,
        Strings.invalid_qr_code_body
    ),
    ACCOUNT_BLOCKED(
        70,
        Strings.account_blocked_title,
        Strings.account_blocked_body
    ),
    ACCESS_DENIED(
        93,
        Strings.access_denied_title,
        Strings.access_denied_body
    ),
    /**
     * Code 100 is also used by EnrollmentError.UNDERAGED, so the same number means different
     * things depending on which factory parses the error data.
     */
    CARD_TOO_MANY(
        100,
        Strings.card_too_many_title,
        Strings.card_too_many_body
    ),
    CARD_ALREADY_SUBSCRIBED(
        101,
        Strings.card_already_subscribed_title,
        Strings.card_already_subscribed_body
    ),
    PAYMENT_EXCEEDS_LIMIT(
        110,
        Strings.payment_exceeds_limit_title,
        Strings.payment_exceeds_limit_body
    ),
    DUPLICATE_TRANSACTION(
        115,
        Strings.duplicate_transaction_title,
        Strings.duplicate_transaction_body
    ),
    CARD_NOT_REMOVED_ACTIVE_CREDIT(
        117,
        Strings.card_not_removed_active_credit_title,
        Strings.card_not_removed_active_credit_body
    ),
    CARD_NOT_REMOVED_ACTIVE_PRIME(
        118,
        Strings.card_not_removed_active_prime_title,
        Strings.card_not_removed_active_prime_body
    ),
    TOPUP_OUT_OF_RANGE(
        152,
        Strings.topup_out_of_range_title,
        Strings.topup_out_of_range_body
    ),
    FRAUD_ATTEMPT(
        157,
        Strings.fraud_attempt_title,
        Strings.fraud_attempt_body
    ),
    TOPUP_PENDING(
        159,
        Strings.topup_pending_title,
        Strings.topup_pending_body
    ),
    /**
     * Code 500 is likewise shared with EnrollmentError.RKI; which constant results depends only on
     * the factory applied.
     */
    INTERNAL_ERROR(
        500,
        Strings.internal_error_title,
        Strings.internal_error_body
    ),
    TIMEOUT(
        504,
        Strings.timeout_title,
        Strings.timeout_body
    ),
    MOBILEPAY_ORDER_NOT_FOUND(
        801,
        Strings.mobilepay_order_not_found_title,
        Strings.mobilepay_order_not_found_body
    ),
    ENROLLMENT_IN_PROGRESS(
        900,
        Strings.enrollment_in_progress_title,
        Strings.enrollment_in_progress_body
    ),
    FRAUD_DAILY_LIMIT(
        902,
        Strings.fraud_daily_limit_title,
        Strings.fraud_daily_limit_body
    ),
    FRAUD_12_MONTHS_LIMIT(
        903,
        Strings.fraud_12_months_limit_title,
        Strings.fraud_12_months_limit_body
    ),
    FRAUD_MAX_ACCOUNT_BALANCE_LIMIT(
        904,
        Strings.fraud_max_account_balance_limit_title,
        Strings.fraud_max_account_balance_limit_body
    ),
    FAILED_PAYMENT(
        910,
        Strings.failed_payment_title,
        Strings.failed_payment_body
    ),
    /**
     * Reuses the card payment failed title and body, so users see the same text for codes 14, 911
     * and 912.
     */
    NOT_ENOUGH_MONEY(
        911,
        Strings.card_payment_failed_title,
        Strings.card_payment_failed_body
    ),
    SPENDING_NOT_ALLOWED(
        912,
        Strings.card_payment_failed_title,
        Strings.card_payment_failed_body
    ),
    CARD_PAYMENT_NOT_POSSIBLE(
        1000,
        Strings.card_payment_not_possible_title,
        Strings.card_payment_not_possible_body
    ),
    /**
     * Shows the same failed payment text as code 910 rather than resources of its own.
     */
    CARD_EXPIRED(
        1001,
        Strings.failed_payment_title,
        Strings.failed_payment_body
    ),

    // undefined error
    UNDEFINED(
        -1,
        Strings.api_error_undefined_title,
        Strings.api_error_undefined_body
    );

    /**
     * Nothing here holds state; each create call is independent of earlier ones.
     */
    companion object {

        /**
         * With JvmField, Java callers read FACTORY as a static field of CppApiError instead of
         * going through the Companion getter.
         */
        @JvmField
        val FACTORY: ApiError.Factory<ErrorData> = object : ApiError.Factory<ErrorData>() {
            // Only error.code is used; any other content of ErrorData does not affect which
            // constant is returned.
            override fun create(error: ErrorData): ApiError {
                // Linear scan over every constant on each call. Example: code 14 yields
                // CARD_PAYMENT_FAILED, code 12 matches nothing and yields UNDEFINED, and code -1
                // matches UNDEFINED directly.
                return values().firstOrNull { it.code == error.code } ?: UNDEFINED
            }
        }
    }
}
