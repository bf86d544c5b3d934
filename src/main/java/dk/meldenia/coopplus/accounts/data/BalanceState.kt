/*
 * Availability states of a balance; UNDEFINED has no serialized name.
 */
package dk.meldenia.coopplus.accounts.data

import a8.SerializedName

enum class BalanceState {
    UNDEFINED,
    @SerializedName("Available")
    AVAILABLE,
    @SerializedName("Unavailable")
    UNAVAILABLE
}
