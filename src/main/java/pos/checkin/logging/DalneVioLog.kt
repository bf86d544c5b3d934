/*
 * Gives check-in logging helpers. One extension adds the current session's state, location and
 * store id to a RemoteLog. The RemoteLogger extensions each send an INFO event in the
 * "pos-check-in" group. Two private mappers turn CheckInState and DalneVioState values into the
 * strings written to the logs.
 */
package pos.checkin.logging

import app.checkin2.CheckInState
import com.ixtafen.core.logging.RemoteLog
import com.ixtafen.core.logging.RemoteLogger
import com.ixtafen.dalnevio.DalneVioState
import com.ixtafen.dalnevio.session.DalneVioSessionManager

// Adds the current check-in session details to the log, but only while a session is active.
fun DalneVioSessionManager.logCheckInSession(
    log: RemoteLog
) {
    // When not checked in the log is left untouched, including store_id.
    if (!checkInStateStore.isCheckedIn) {
        return
    }

    // The "check_in" map is added only once per log, but store_id below is written on every call.
    if (!log.hasExtraProperty("check_in")) {
        val extraProperties = buildMap {
            put("session_state", sessionStateName(checkInStateStore.state))
            // If getCheckInState() returns null, the map holds only session_state.
            getCheckInState()?.let { state ->
                state.paymentLocation.let {
                    this["location"] = it
                }
            }
        }
        log.extraProperty("check_in", extraProperties)
    }
    // A null check-in state or a null storeId gives an empty string.
    log.extraProperty("store_id", getCheckInState()?.storeId.orEmpty()
    )
}

/**
 * The when has no else branch, so adding a DalneVioState value fails to compile until it is
 * named here.
 */
private fun checkInStateName(state: DalneVioState): String = when (state) {
    DalneVioState.NOT_CHECKED_IN -> "NotCheckedIn"
    DalneVioState.WAITING_POS_REGISTRATION -> "WaitingPosRegistration"
    DalneVioState.WAITING_AMOUNT -> "WaitingAmount"
    DalneVioState.WAITING_MEMBER_CONFIRMATION -> "WaitingMemberConfirmation"
}

/**
 * The logged names differ from the constant names, e.g. Loading is written as "PaymentCompleted"
 * and Closing as "Error", so log queries must use the right-hand strings.
 */
private fun sessionStateName(state: CheckInState): String = when (state) {
    CheckInState.Inactive -> "Inactive"
    CheckInState.Pending -> "Initializing"
    CheckInState.Active -> "CheckedIn"
    CheckInState.Ready -> "StartPayment"
    CheckInState.Loading -> "PaymentCompleted"
    CheckInState.Failed -> "PaymentCancelled"
    CheckInState.Closed -> "Finish"
    CheckInState.Closing -> "Error"
}

/**
 * Uses the key "session_state", while logSessionStateUpdate below uses "new_session_state".
 */
fun RemoteLogger.logSessionCleared(state: CheckInState) {
    log {
        // The first argument groups all events in this file; the second tells them apart.
        eventId("pos-check-in", "clearSession", "info")
        message("Clear session")
        level(RemoteLog.Level.INFO)
        extraProperty("session_state", sessionStateName(state))
    }
}

fun RemoteLogger.logObserveStarted() {
    log {
        eventId("pos-check-in", "startObserve", "info")
        message("Start observing check in state")
        level(RemoteLog.Level.INFO)
    }
}

fun RemoteLogger.logSessionStateUpdate(state: CheckInState) {
    log {
        eventId("pos-check-in", "sessionStateUpdate", "info")
        message("Session State update")
        level(RemoteLog.Level.INFO)
        extraProperty("new_session_state", sessionStateName(state))
    }
}

/**
 * Writes the mapped name under "new_check_in_state", separate from the session state keys.
 */
fun RemoteLogger.logCheckInStateUpdate(state: DalneVioState) {
    log {
        eventId("pos-check-in", "stateUpdate", "info")
        message("State update from API")
        level(RemoteLog.Level.INFO)
        extraProperty("new_check_in_state", checkInStateName(state))
    }
}

fun RemoteLogger.logBackground() {
    log {
        eventId("pos-check-in", "inBackground", "info")
        message("Went to background")
        level(RemoteLog.Level.INFO)
    }
}

fun RemoteLogger.logForeground() {
    log {
        eventId("pos-check-in", "inForeground", "info")
        message("Went to foreground")
        level(RemoteLog.Level.INFO)
    }
}
