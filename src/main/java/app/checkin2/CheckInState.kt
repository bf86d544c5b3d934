/*
 * Names each stage a check-in can be in; only Inactive counts as not checked in.
 */
package app.checkin2

sealed class CheckInState {
    object Inactive : CheckInState()
    object Pending : CheckInState()
    object Closed : CheckInState()
    object Closing : CheckInState()
    object Failed : CheckInState()
    object Loading : CheckInState()
    object Ready : CheckInState()
    object Active : CheckInState()
}
