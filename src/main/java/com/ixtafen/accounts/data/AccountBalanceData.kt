/*
 * Models one account's balance entry as read from JSON by Gson, with sentinel defaults and an id
 * taken from the account type.
 */
package com.ixtafen.accounts.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountBalanceData(
        @SerializedName("accountType") val accountType: AccountType = AccountType.UNDEFINED,
        @SerializedName("balanceState") val balanceState: BalanceState = BalanceState.UNDEFINED,
        @SerializedName("balance")val balance: Float = INVALID_ACCOUNT_BALANCE,
        @SerializedName("isAllowedToSpend") val isAllowedToSpend: Boolean = true,
        @SerializedName("reservedBalance") val reservedBalance: Float,
        @SerializedName("partnerReservedBalance") val partnerReservedBalance: Float

) : Identifiable {
    /**
     * Comes from the enum position, so BONUS gives 1 and STAMPS gives 3; reordering AccountType
     * changes these ids, and entries of the same type share one.
     */
    override val id: Int
        get() = accountType.ordinal

    companion object {
        /**
         * This is the smallest positive float, not a negative number; canPayWith's default amount
         * of 0.0001 is larger, so this sentinel never counts as spendable.
         */
        const val INVALID_ACCOUNT_BALANCE = java.lang.Float.MIN_VALUE
    }
}
