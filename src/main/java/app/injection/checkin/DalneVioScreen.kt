package app.injection.checkin

import app.checkin2.CheckInState
import app.checkin2.CheckInStateStore
import app.injection.DalneVioNavigator
import app.ui.toolbar.ToolbarViewModel
import core.mvvm.BaseViewModel
import pos.checkin.logging.StartDalneVioResIds

class DalneVioScreen(
    private val dalneVioSession: CheckInStateStore,
    private val dalneVioNavigator: DalneVioNavigator,
) : BaseViewModel(), ToolbarViewModel {

    /**
     * Registered on deactivation, so closing the navigator ends the check-in; returning true from
     * the callback marks the close as handled.
     */
    private fun requestCheckIn() {
        dalneVioNavigator.observeClose {
            endCheckIn()
            true
        }.disposeOnInactive()
    }

    override fun deactivate() {
        super.deactivate()
        requestCheckIn()
    }

    override val startResId = StartDalneVioResIds.startDalneVioId

    /**
     * Sets the shared session to Closed.
     */
    fun endCheckIn() {
        dalneVioSession.setState(CheckInState.Closed)
    }
}
