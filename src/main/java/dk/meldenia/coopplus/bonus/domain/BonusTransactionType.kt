/*
 * Kinds of bonus transaction, with UNKNOWN as a catch-all.
 */
package dk.meldenia.coopplus.bonus.domain

enum class BonusTransactionType {
    PAYMENT, 
    REFUND, 
    FIXED_BONUS, 
    EMPLOYEE_BONUS, 
    BONUS_ADJUSTMENT, 
    UNKNOWN
}
