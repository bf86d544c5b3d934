package com.ixtafen.dalnevio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where the POS check-in stands on the server, as the check-in state call reports it. The serial
 * names are the ones the check-in log writes for each state.
 */
@Serializable
enum class DalneVioState {
    @SerialName("NotCheckedIn")
    NOT_CHECKED_IN,

    @SerialName("WaitingPosRegistration")
    WAITING_POS_REGISTRATION,

    @SerialName("WaitingAmount")
    WAITING_AMOUNT,

    @SerialName("WaitingMemberConfirmation")
    WAITING_MEMBER_CONFIRMATION
}
