/*
 * Names string resource ids. Nothing is loaded here: callers resolve each Int through a Context.
 * @JvmField makes every entry a static field that Java reads directly, and since they are `val`,
 * the values come from R when the object is first initialized.
 */
package statement

import ro.quarevio.store.R

/**
 * Resource ids of this feature, named for the places that read them.
 */
object BonusStatementRes {
    @JvmField val BONUS_ADJUSTMENT = R.string.bonus_statement_bonus_adjustment
    @JvmField val BONUS_EXPIRY = R.string.bonus_statement_bonus_expiry
    @JvmField val BONUS_IMPORT = R.string.bonus_statement_bonus_import
    @JvmField val BONUS_PAYOUT = R.string.bonus_statement_bonus_payout
    @JvmField val CANCELLED = R.string.bonus_statement_cancelled
    @JvmField val COOP_BANK = R.string.bonus_statement_coop_bank
    @JvmField val CREDIT = R.string.bonus_statement_credit
    @JvmField val CREDIT_PAYOUT = R.string.bonus_statement_credit_payout
    @JvmField val DECLINED = R.string.bonus_statement_declined
    @JvmField val DIVERSE = R.string.bonus_statement_diverse
    @JvmField val EMPLOYEE = R.string.bonus_statement_employee
    @JvmField val EMPLOYEE_BONUS_LOAD = R.string.bonus_statement_employee_bonus_load
    @JvmField val FIXED = R.string.bonus_statement_fixed
    @JvmField val FOOD_ACCOUNT = R.string.bonus_statement_food_account
    @JvmField val INACTIVITY_FEE = R.string.bonus_statement_inactivity_fee
    @JvmField val INCOMING_BANK_TRANSFER = R.string.bonus_statement_incoming_bank_transfer
    @JvmField val INITIAL_BONUS_LOAD = R.string.bonus_statement_initial_bonus_load
    @JvmField val LOCAL = R.string.bonus_statement_local
    @JvmField val MEMBERSHIP_PAYMENT = R.string.bonus_statement_membership_payment
    /**
     * The field has two underscores while the resource it reads has one; search for either
     * spelling.
     */
    @JvmField val OUTGOING__BANK_TRANSFER = R.string.bonus_statement_outgoing_bank_transfer
    @JvmField val PARTNER = R.string.bonus_statement_partner
    @JvmField val PARTNER_BONUS_LOAD = R.string.bonus_statement_partner_bonus_load
    @JvmField val PAYMENT = R.string.bonus_statement_payment
    @JvmField val PRIME_BRAND = R.string.bonus_statement_prime_brand
    @JvmField val PRODUCT = R.string.bonus_statement_product
    @JvmField val PRODUCT_CATEGORY = R.string.bonus_statement_product_category
    @JvmField val REFUND = R.string.bonus_statement_refund
    @JvmField val REVERTED = R.string.bonus_statement_reverted
    @JvmField val REVOKE_BANK_TRANSFER = R.string.bonus_statement_revoke_bank_transfer
    @JvmField val SPENDING_BONUS = R.string.bonus_statement_spending_bonus
    /**
     * STATE_UNDEFINED and TRANSACTION_UNDEFINED are two different resources, and so are TOPUP and
     * TOP_UP; which one a caller reads decides the text shown.
     */
    @JvmField val STATE_UNDEFINED = R.string.bonus_statement_state_undefined
    @JvmField val SUCCESS = R.string.bonus_statement_success
    @JvmField val TOPUP = R.string.bonus_statement_topup
    @JvmField val TOP_UP = R.string.bonus_statement_top_up
    @JvmField val TRANSACTION_UNDEFINED = R.string.bonus_statement_transaction_undefined
    @JvmField val TRANSFER = R.string.bonus_statement_transfer
    @JvmField val VOUCHER = R.string.bonus_statement_voucher
    @JvmField val WAITING = R.string.bonus_statement_waiting
}
