/*
 * Holds one account's balance as received from the accounts service, with its type, state, spend
 * permission and reserved amounts.
 */
package dk.meldenia.coopplus.accounts.data

import a8.SerializedName

import androidx.annotation.Keep

@Keep
data class AccountBalanceData(
    @SerializedName("accountType")
    val accountType: AccountType = AccountType.UNDEFINED,
    @SerializedName("balanceState")
    val balanceState: BalanceState = BalanceState.UNDEFINED,
    @SerializedName("balance")
    val balance: Float = INVALID_ACCOUNT_BALANCE,
    @SerializedName("isAllowedToSpend")
    val isAllowedToSpend: Boolean = true,
    @SerializedName("reservedBalance")
    val reservedBalance: Float,
    @SerializedName("partnerReservedBalance")
    val partnerReservedBalance: Float
) : Identifiable<Int> {

    // The account type's ordinal identifies the balance entry
    override fun getId(): Int {
        // Two entries of the same type share an id, and reordering AccountType changes every id,
        // e.g. BONUS gives 1.
        return accountType.ordinal
    }

    companion object {
        // Marks a balance that has not been received
        const val INVALID_ACCOUNT_BALANCE = 1e-45f
    }
}
