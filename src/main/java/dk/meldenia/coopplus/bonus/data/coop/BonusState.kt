package dk.meldenia.coopplus.bonus.data.coop

import com.google.gson.annotations.SerializedName
import pb.BonusCodes

/**
 * canonicalName is what fetchPartnerBonusList2 sends as the state query parameter; UNDEFINED sends
 * an empty string and carries no SerializedName value.
 */
enum class BonusState(val resId: Int, val canonicalName: String) {
    UNDEFINED(BonusCodes.stateUndefined, ""),
    @SerializedName("Cancelled") CANCELLED(BonusCodes.stateCancelled, "Cancelled"),
    @SerializedName("Declined") DECLINED(BonusCodes.stateDeclined, "Declined"),
    @SerializedName("Reverted") REVERTED(BonusCodes.stateReverted, "Reverted"),
    @SerializedName("Success") SUCCESS(BonusCodes.stateSuccess, "Success"),
    @SerializedName("Waiting") WAITING(BonusCodes.stateWaiting, "Waiting"),
}
