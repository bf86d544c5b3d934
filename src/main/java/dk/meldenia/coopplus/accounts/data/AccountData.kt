/*
 * Wraps the list of account balances and answers lookups by account type, such as whether a type
 * can pay.
 */
package dk.meldenia.coopplus.accounts.data

import a8.SerializedName

import androidx.annotation.Keep

import id.Optional

@Keep
data class AccountData(
    @field:SerializedName("data")
    val data: List<AccountBalanceData>
) {
    fun canPayWith(
        type: AccountType, atLeast: Float = 0.0001f
    ): Boolean {
        val accountBalanceData: AccountBalanceData? =
            getBalanceData(type).orNull()
        // A missing entry, a spending block or a balance under atLeast gives false, e.g. a balance
        // of 0.0 fails the default 0.0001.
        return if (accountBalanceData != null) accountBalanceData.isAllowedToSpend && accountBalanceData.balance >= atLeast else false
    }

    fun getBalance(type: AccountType): Float? {
        val accountBalanceData: AccountBalanceData? =
            getBalanceData(type).orNull()
        // Null when no entry of that type exists.
        return accountBalanceData?.balance
    }

    fun getBalanceData(type: AccountType): Optional<AccountBalanceData?> {
        return Optional.Companion.ofNullable(
            data.firstOrNull { it.accountType == type }
        )
    }
}
