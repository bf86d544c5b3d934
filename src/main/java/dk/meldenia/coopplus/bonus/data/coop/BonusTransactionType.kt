package dk.meldenia.coopplus.bonus.data.coop

import com.google.gson.annotations.SerializedName
import pb.BonusCodes

/**
 * Each constant is bound by its SerializedName value to the transaction type string of the bonus service;
 * resId picks the display text from BonusCodes.
 */
enum class BonusTransactionType(val resId: Int) {
    @SerializedName("Undefined") UNDEFINED(BonusCodes.transactionUndefined),
    @SerializedName("BuyMembershipPayment") MEMBERSHIP_PAYMENT(BonusCodes.transactionMembershipPayment),
    @SerializedName("BonusAdjustment") BONUS_ADJUSTMENT(BonusCodes.transactionBonusAdjustment),
    @SerializedName("BonusImport") BONUS_IMPORT(BonusCodes.transactionBonusImport),
    @SerializedName("BonusPayout") BONUS_PAYOUT(BonusCodes.transactionBonusPayout),
    @SerializedName("BonusExpiry") BONUS_EXPIRY(BonusCodes.transactionBonusExpiry),
    @SerializedName("Credit") CREDIT(BonusCodes.transactionCredit),
    @SerializedName("CreditPayout") CREDIT_PAYOUT(BonusCodes.transactionCreditPayout),
    @SerializedName("InactivityFee") INACTIVITY_FEE(BonusCodes.transactionInactivityFee),
    @SerializedName("IncomingBankTransfer") INCOMING_BANK_TRANSFER(BonusCodes.transactionIncomingBankTransfer),
    /**
     * The double underscore is part of the constant name; code referring to it must use it as
     * written.
     */
    @SerializedName("OutgoingBankTransfer") OUTGOING__BANK_TRANSFER(BonusCodes.transactionOutgoingBankTransfer),
    @SerializedName("InitialBonusLoad") INITIAL_BONUS_LOAD(BonusCodes.transactionInitialBonusLoad),
    /**
     * The wire value "BonusLoad" maps to EMPLOYEE_BONUS_LOAD, so renaming the constant must keep
     * the SerializedName string unchanged.
     */
    @SerializedName("BonusLoad") EMPLOYEE_BONUS_LOAD(BonusCodes.transactionEmployeeBonusLoad),
    @SerializedName("PartnerBonusLoad") PARTNER_BONUS_LOAD(BonusCodes.transactionPartnerBonusLoad),
    @SerializedName("Payment") PAYMENT(BonusCodes.transactionPayment),
    @SerializedName("Refund") REFUND(BonusCodes.transactionRefund),
    @SerializedName("RevokeBankTransfer") REVOKE_BANK_TRANSFER(BonusCodes.transactionRevokeBankTransfer),
    @SerializedName("SpendingBonus") SPENDING_BONUS(BonusCodes.transactionSpendingBonus),
    @SerializedName("TopUp") TOP_UP(BonusCodes.transactionTopUp),
    @SerializedName("Transfer") TRANSFER(BonusCodes.transactionTransfer)
}
