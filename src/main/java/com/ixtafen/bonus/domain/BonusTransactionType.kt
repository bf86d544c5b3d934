/*
 * Kinds of bonus transaction, with an UNKNOWN value for anything else.
 */
package com.ixtafen.bonus.domain

enum class BonusTransactionType {
  PAYMENT, REFUND, FIXED_BONUS, EMPLOYEE_BONUS, BONUS_ADJUSTMENT, UNKNOWN
}
