/*
 * Lifecycle states a bonus transaction can be in, including UNKNOWN.
 */
package dk.meldenia.coopplus.bonus.domain

enum class BonusTransactionState {
    WAITING, 
    SUCCESSFUL, 
    CANCELLED, 
    UNKNOWN
}
