/*
 * Whether a balance is available; UNDEFINED has no JSON name and serves as the default.
 */
package com.ixtafen.accounts.data

import com.google.gson.annotations.SerializedName

enum class BalanceState {
    UNDEFINED,
    @SerializedName("Available") AVAILABLE,
    @SerializedName("Unavailable") UNAVAILABLE
}
