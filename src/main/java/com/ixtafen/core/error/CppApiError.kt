/*
 * Maps numeric codes from API error bodies to displayable errors, each carrying a title and a body
 * string resource. Every constant implements ResourceError and CodedError, whose code, titleResId
 * and bodyResId come from the enum constructor. The FACTORY in the companion takes a decoded
 * CodedApiError, compares its resolvedCode with each constant's code and returns the match, or
 * UNDEFINED when none matches.
 */
package com.ixtafen.core.error

import app.arch.rx.CodedError
import app.arch.rx.DisplayableError
import app.arch.rx.ResourceError

import resources.Strings

/**
 * Codes are sparse rather than ordinal, so a constant is found by its code field and never by its
 * position in the enum.
 */
internal enum class CppApiError(
    override val code: Int,
    override val titleResId: Int,
    override val bodyResId: Int,
) : ResourceError, CodedError {
    TRANSACTION_NOT_FOUND(9, Strings.error_transaction_not_found_title, Strings.error_transaction_not_found_body),
    TRANSACTION_PROCESSED(10, Strings.error_transaction_processed_title, Strings.error_transaction_processed_body),
    CARD_PAYMENT_FAILED(14, Strings.error_card_payment_failed_title, Strings.error_card_payment_failed_body),
    POS_LOCKED(15, Strings.error_pos_locked_title, Strings.error_pos_locked_body),
    INVALID_PIN(16, Strings.error_invalid_pin_title, Strings.error_invalid_pin_body),
    INVALID_PAYMENT_ID(17, Strings.error_invalid_payment_id_title, Strings.error_invalid_payment_id_body),
    PAYMENT_ALREADY_CANCELLED(18, Strings.error_payment_already_cancelled_title, Strings.error_payment_already_cancelled_body),
    PAYMENT_ALREADY_CONFIRMED(19, Strings.error_payment_already_confirmed_title, Strings.error_payment_already_confirmed_body),
    PIN_REQUIRED(20, Strings.error_pin_required_title, Strings.error_pin_required_body),
    BONUS_SPEND_DISABLED(21, Strings.error_bonus_spend_disabled_title, Strings.error_bonus_spend_disabled_body),
    BONUS_SPEND_DISABLED_TEMP(22, Strings.error_bonus_spend_disabled_temp_title, Strings.error_bonus_spend_disabled_temp_body),
    STAMPS_CAMPAIGN_INACTIVE(23, Strings.error_stamps_campaign_inactive_title, Strings.error_stamps_campaign_inactive_body),
    STAMPS_SPEND_DISABLED(24, Strings.error_stamps_spend_disabled_title, Strings.error_stamps_spend_disabled_body),
    PAYMENT_CARD_NOT_FOUND(48, Strings.error_payment_card_not_found_title, Strings.error_payment_card_not_found_body),
    USER_NOT_FOUND(49, Strings.error_user_not_found_title, Strings.error_user_not_found_body),
    INVALID_PARAMETERS(50, Strings.error_invalid_parameters_title, Strings.error_invalid_parameters_body),
    INVALID_QR_CODE(58, Strings.error_invalid_qr_code_title, Strings.error_invalid_qr_code_body),
    ACCOUNT_BLOCKED(70, Strings.error_account_blocked_title, Strings.error_account_blocked_body),
    ACCESS_DENIED(93, Strings.error_access_denied_title, Strings.error_access_denied_body),
    CARD_TOO_MANY(100, Strings.error_card_too_many_title, Strings.error_card_too_many_body),
    CARD_ALREADY_SUBSCRIBED(101, Strings.error_card_already_subscribed_title, Strings.error_card_already_subscribed_body),
    PAYMENT_EXCEEDS_LIMIT(110, Strings.error_payment_exceeds_limit_title, Strings.error_payment_exceeds_limit_body),
    DUPLICATE_TRANSACTION(115, Strings.error_duplicate_transaction_title, Strings.error_duplicate_transaction_body),
    CARD_NOT_REMOVED_ACTIVE_CREDIT(117, Strings.error_card_not_removed_active_credit_title, Strings.error_card_not_removed_active_credit_body),
    CARD_NOT_REMOVED_ACTIVE_PRIME(118, Strings.error_card_not_removed_active_prime_title, Strings.error_card_not_removed_active_prime_body),
    TOPUP_OUT_OF_RANGE(152, Strings.error_topup_out_of_range_title, Strings.error_topup_out_of_range_body),
    FRAUD_ATTEMPT(157, Strings.error_fraud_attempt_title, Strings.error_fraud_attempt_body),
    TOPUP_PENDING(159, Strings.error_topup_pending_title, Strings.error_topup_pending_body),
    INTERNAL_ERROR(500, Strings.error_internal_error_title, Strings.error_internal_error_body),
    TIMEOUT(504, Strings.error_timeout_title, Strings.error_timeout_body),
    MOBILEPAY_ORDER_NOT_FOUND(801, Strings.error_mobilepay_order_not_found_title, Strings.error_mobilepay_order_not_found_body),
    ENROLLMENT_IN_PROGRESS(900, Strings.error_enrollment_in_progress_title, Strings.error_enrollment_in_progress_body),
    FRAUD_DAILY_LIMIT(902, Strings.error_fraud_daily_limit_title, Strings.error_fraud_daily_limit_body),
    FRAUD_12_MONTHS_LIMIT(903, Strings.error_fraud_12_months_limit_title, Strings.error_fraud_12_months_limit_body),
    FRAUD_MAX_ACCOUNT_BALANCE_LIMIT(904, Strings.error_fraud_max_account_balance_limit_title, Strings.error_fraud_max_account_balance_limit_body),
    FAILED_PAYMENT(910, Strings.error_failed_payment_title, Strings.error_failed_payment_body),
    /**
     * NOT_ENOUGH_MONEY and SPENDING_NOT_ALLOWED keep their own codes but reuse the
     * CARD_PAYMENT_FAILED strings, so the user sees the same text for codes 14, 911 and 912.
     */
    NOT_ENOUGH_MONEY(911, Strings.error_card_payment_failed_title, Strings.error_card_payment_failed_body),
    SPENDING_NOT_ALLOWED(912, Strings.error_card_payment_failed_title, Strings.error_card_payment_failed_body),
    CARD_PAYMENT_NOT_POSSIBLE(1000, Strings.error_card_payment_not_possible_title, Strings.error_card_payment_not_possible_body),
    /**
     * CARD_EXPIRED reuses the FAILED_PAYMENT strings, so codes 910 and 1001 display identically.
     */
    CARD_EXPIRED(1001, Strings.error_failed_payment_title, Strings.error_failed_payment_body),
    /**
     * Fallback entry: a body with no code keys resolves to 0, which matches no constant here, so
     * it lands on UNDEFINED, the same result as an explicit -1.
     */
    UNDEFINED(-1, Strings.error_undefined_title, Strings.error_undefined_body);

    internal companion object {
        // Picks the entry whose code matches the API error, falling back to UNDEFINED.
        @JvmField
        internal val FACTORY = object : DisplayableError.ErrorFactory<CodedApiError> {
            override fun create(error: CodedApiError): DisplayableError {
                // Linear scan over a fresh values() array; every code in this enum is distinct, so
                // the first match is the only one. For example, resolvedCode 504 gives TIMEOUT,
                // while 404 finds nothing and falls back to UNDEFINED.
                return values().firstOrNull { it.code == error.resolvedCode }
                    ?: CppApiError.UNDEFINED
            }
        }
    }
}
