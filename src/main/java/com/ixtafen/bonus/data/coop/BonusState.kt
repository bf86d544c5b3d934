/*
 * Lists the states of a bonus statement, each pairing a display resource id with a canonicalName
 * that ZaldeRioWebService sends as the state query parameter.
 */
package com.ixtafen.bonus.data.coop

import com.google.gson.annotations.SerializedName
import statement.BonusStatementRes

enum class BonusState(val resId: Int, val canonicalName: String) {
    UNDEFINED(BonusStatementRes.STATE_UNDEFINED, ""),

    @SerializedName("Cancelled")
    CANCELLED(BonusStatementRes.CANCELLED, canonicalName = "Cancelled"),

    @SerializedName("Declined")
    DECLINED(BonusStatementRes.DECLINED, canonicalName = "Declined"),

    @SerializedName("Reverted")
    REVERTED(BonusStatementRes.REVERTED, canonicalName = "Reverted"),

    @SerializedName("Success")
    SUCCESS(BonusStatementRes.SUCCESS, canonicalName = "Success"),

    @SerializedName("Waiting")
    WAITING(BonusStatementRes.WAITING, canonicalName = "Waiting")
}
