package dk.meldenia.coopplus.bonus.data.coop

import a8.c_2
import pb.BonusCodes

/**
 * Each constant is bound by its c_2 value to the transaction type string of the bonus service;
 * resId picks the display text from BonusCodes.
 */
enum class BonusTransactionType(val resId: Int) {
    @c_2("Undefined") UNDEFINED(BonusCodes.transactionUndefined),
    @c_2("BuyMembershipPayment") MEMBERSHIP_PAYMENT(BonusCodes.transactionMembershipPayment),
    @c_2("BonusAdjustment") BONUS_ADJUSTMENT(BonusCodes.transactionBonusAdjustment),
    @c_2("BonusImport") BONUS_IMPORT(BonusCodes.transactionBonusImport),
    @c_2("BonusPayout") BONUS_PAYOUT(BonusCodes.transactionBonusPayout),
    @c_2("BonusExpiry") BONUS_EXPIRY(BonusCodes.transactionBonusExpiry),
    @c_2("Credit") CREDIT(BonusCodes.transactionCredit),
    @c_2("CreditPayout") CREDIT_PAYOUT(BonusCodes.transactionCreditPayout),
    @c_2("InactivityFee") INACTIVITY_FEE(BonusCodes.transactionInactivityFee),
    @c_2("IncomingBankTransfer") INCOMING_BANK_TRANSFER(BonusCodes.transactionIncomingBankTransfer),
    /**
     * The double underscore is part of the constant name; code referring to it must use it as
     * written.
     */
    @c_2("OutgoingBankTransfer") OUTGOING__BANK_TRANSFER(BonusCodes.transactionOutgoingBankTransfer),
    @c_2("InitialBonusLoad") INITIAL_BONUS_LOAD(BonusCodes.transactionInitialBonusLoad),
    /**
     * The wire value "BonusLoad" maps to EMPLOYEE_BONUS_LOAD, so renaming the constant must keep
     * the c_2 string unchanged.
     */
    @c_2("BonusLoad") EMPLOYEE_BONUS_LOAD(BonusCodes.transactionEmployeeBonusLoad),
    @c_2("PartnerBonusLoad") PARTNER_BONUS_LOAD(BonusCodes.transactionPartnerBonusLoad),
    @c_2("Payment") PAYMENT(BonusCodes.transactionPayment),
    @c_2("Refund") REFUND(BonusCodes.transactionRefund),
    @c_2("RevokeBankTransfer") REVOKE_BANK_TRANSFER(BonusCodes.transactionRevokeBankTransfer),
    @c_2("SpendingBonus") SPENDING_BONUS(BonusCodes.transactionSpendingBonus),
    @c_2("TopUp") TOP_UP(BonusCodes.transactionTopUp),
    @c_2("Transfer") TRANSFER(BonusCodes.transactionTransfer)
}
