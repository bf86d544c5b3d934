package com.ixtafen.paymentsettings.creditcard

/**
 * Which card page the credit-card screen opens at the payment provider: adding a first card, or
 * changing the registered one. An enum, so navigation arguments carry it as a Serializable.
 */
enum class CreditCardEndpoint {
    ADD,
    CHANGE
}
