/*
 * Account kinds as named in service data; UNDEFINED has no serialized name.
 */
package dk.meldenia.coopplus.accounts.data

import a8.SerializedName

enum class AccountType {
    UNDEFINED,
    @SerializedName("Bonus")
    BONUS,
    @SerializedName("Emoney")
    EMONEY,
    @SerializedName("Stamps")
    STAMPS
}
