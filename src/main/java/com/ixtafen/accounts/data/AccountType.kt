/*
 * Account kinds; the serialized names map JSON strings to constants, and UNDEFINED has no JSON
 * name.
 */
package com.ixtafen.accounts.data

import com.google.gson.annotations.SerializedName

enum class AccountType {
    UNDEFINED,
    @SerializedName("Bonus") BONUS,
    @SerializedName("Emoney") EMONEY,
    @SerializedName("Stamps") STAMPS
}
