/*
 * Wraps the list of account balances and answers lookups by account type, each going through
 * getBalanceData's first-match search.
 */
package com.ixtafen.accounts.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import optional.Optional

@Keep
data class AccountData(
        @SerializedName("data") val data: List<AccountBalanceData>
) {
    /**
     * True only if an entry exists, spending is allowed and balance >= amount; with the default
     * 0.0001, a balance of 0 gives false.
     */
    fun canPayWith(type: AccountType, amount: Float = 0.0001f): Boolean {
        val balanceData = getBalanceData(type).orNull()
        return balanceData != null && balanceData.isAllowedToSpend && balanceData.balance >= amount
    }

    fun getBalance(type: AccountType): Float? {
        val balanceData = getBalanceData(type).orNull()
        return balanceData?.balance
    }

    fun getBalanceData(type: AccountType): Optional<AccountBalanceData> {
        // Only the first entry of a type counts, and later duplicates are ignored.
        return Optional.fromNullable(data.firstOrNull { it.accountType == type })
    }
}
