/*
 * Maps the transaction type strings in bonus statement JSON to enum constants, each carrying a
 * BonusStatementRes resource id for display. Gson picks a constant by its @SerializedName text. A
 * string matching none of these decodes to null rather than UNDEFINED, so callers reading the
 * resId must handle a missing type.
 */
package com.ixtafen.bonus.data.coop

import com.google.gson.annotations.SerializedName
import statement.BonusStatementRes

enum class BonusTransactionType(val resId: Int) {
    /**
     * Unlike BonusState.UNDEFINED, this constant has an explicit wire name, so the server can send
     * it as "Undefined".
     */
    @SerializedName("Undefined")
    UNDEFINED(BonusStatementRes.TRANSACTION_UNDEFINED),

    @SerializedName("BuyMembershipPayment")
    MEMBERSHIP_PAYMENT(BonusStatementRes.MEMBERSHIP_PAYMENT),

    @SerializedName("BonusAdjustment")
    BONUS_ADJUSTMENT(BonusStatementRes.BONUS_ADJUSTMENT),

    @SerializedName("BonusImport")
    BONUS_IMPORT(BonusStatementRes.BONUS_IMPORT),

    @SerializedName("BonusPayout")
    BONUS_PAYOUT(BonusStatementRes.BONUS_PAYOUT),

    @SerializedName("BonusExpiry")
    BONUS_EXPIRY(BonusStatementRes.BONUS_EXPIRY),

    @SerializedName("Credit")
    CREDIT(BonusStatementRes.CREDIT),

    @SerializedName("CreditPayout")
    CREDIT_PAYOUT(BonusStatementRes.CREDIT_PAYOUT),

    @SerializedName("InactivityFee")
    INACTIVITY_FEE(BonusStatementRes.INACTIVITY_FEE),

    @SerializedName("IncomingBankTransfer")
    INCOMING_BANK_TRANSFER(BonusStatementRes.INCOMING_BANK_TRANSFER),

    /**
     * The constant name has a doubled underscore, and the resource constant matches it, but the
     * JSON label is "OutgoingBankTransfer", so decoding is unaffected.
     */
    @SerializedName("OutgoingBankTransfer")
    OUTGOING__BANK_TRANSFER(BonusStatementRes.OUTGOING__BANK_TRANSFER),

    @SerializedName("InitialBonusLoad")
    INITIAL_BONUS_LOAD(BonusStatementRes.INITIAL_BONUS_LOAD),

    /**
     * The wire name "BonusLoad" differs from the constant name, so renaming the annotation would
     * break decoding of existing responses.
     */
    @SerializedName("BonusLoad")
    EMPLOYEE_BONUS_LOAD(BonusStatementRes.EMPLOYEE_BONUS_LOAD),

    @SerializedName("PartnerBonusLoad")
    PARTNER_BONUS_LOAD(BonusStatementRes.PARTNER_BONUS_LOAD),

    @SerializedName("Payment")
    PAYMENT(BonusStatementRes.PAYMENT),

    @SerializedName("Refund")
    REFUND(BonusStatementRes.REFUND),

    @SerializedName("RevokeBankTransfer")
    REVOKE_BANK_TRANSFER(BonusStatementRes.REVOKE_BANK_TRANSFER),

    @SerializedName("SpendingBonus")
    SPENDING_BONUS(BonusStatementRes.SPENDING_BONUS),

    @SerializedName("TopUp")
    TOP_UP(BonusStatementRes.TOP_UP),

    @SerializedName("Transfer")
    TRANSFER(BonusStatementRes.TRANSFER)
}
