/*
 * Possible states of a bonus transaction, including an UNKNOWN value.
 */
package com.ixtafen.bonus.domain

enum class BonusTransactionState {
  WAITING,
  SUCCESSFUL,
  CANCELLED,
  UNKNOWN
}
