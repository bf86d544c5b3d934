package app.checkin2

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import app.di.AuthScope
import javax.inject.Inject

/**
 * The POS check-in's state, shared by the check-in screens, their navigator and the payment session
 * of a check-in: one per signed-in session.
 */
@AuthScope
class CheckInStateStore @Inject constructor() {

    /**
     * Starts as Inactive, so value is never null and the !! in state holds.
     */
    private val stateRelay = BehaviorRelay.createDefault<CheckInState>(CheckInState.Inactive)

    val state: CheckInState
        get() = stateRelay.value!!

    /**
     * Every state except Inactive counts as checked in, including Failed and Closed.
     */
    val isCheckedIn: Boolean
        get() = state != CheckInState.Inactive

    fun setState(value: CheckInState) {
        stateRelay.accept(value)
    }

    /**
     * New subscribers receive the current state first.
     */
    fun observeState(): Observable<CheckInState> = stateRelay
}
