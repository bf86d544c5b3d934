package dk.meldenia.coopplus.bonus.data.coop

import a8.c_2
import pb.BonusCodes

/**
 * canonicalName is what fetchPartnerBonusList2 sends as the state query parameter; UNDEFINED sends
 * an empty string and carries no c_2 value.
 */
enum class BonusState(val resId: Int, val canonicalName: String) {
    UNDEFINED(BonusCodes.stateUndefined, ""),
    @c_2("Cancelled") CANCELLED(BonusCodes.stateCancelled, "Cancelled"),
    @c_2("Declined") DECLINED(BonusCodes.stateDeclined, "Declined"),
    @c_2("Reverted") REVERTED(BonusCodes.stateReverted, "Reverted"),
    @c_2("Success") SUCCESS(BonusCodes.stateSuccess, "Success"),
    @c_2("Waiting") WAITING(BonusCodes.stateWaiting, "Waiting"),
}
