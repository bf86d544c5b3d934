package app.injection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.checkin2.CheckInState
import app.checkin2.CheckInStateStore
import app.di.AuthScope
import app.navigation.FeatureRoutes
import app.navigation3.BackStackResultHost
import io.reactivex.Observable
import javax.inject.Inject
import ro.quarevio.store.R

/**
 * The POS check-in graph's navigator (dalneVioNavGraph, wired by the dashboard's NavGraphHost):
 * the check-in screens register their close handling on it (back press); a check-in in progress
 * (Pending) moves on from the start screen to the loading screen, a check-in done (Active) to the
 * checked-in screen, each in place of the one before; the till's payment started (Ready) opens the
 * pay flow (paymentNavGraph); and a check-in that is closed leaves the
 * check-in screens (the back stack is popped to where the check-in started).
 * One per signed-in session, so the screens' view models and the graph share it.
 */
@AuthScope
class DalneVioNavigator @Inject constructor(
    private val checkInStateStore: CheckInStateStore,
) : BackStackResultHost() {

    override fun getDirections(): Observable<NavDirections> =
        Observable.merge(
            super.getDirections(),
            checkInStateStore.observeState()
                .skip(1)
                .filter { it == CheckInState.Closed }
                .doOnNext { isPoppingBackStack }
                .flatMap { Observable.empty<NavDirections>() },
            checkInStateStore.observeState()
                .skip(1)
                .filter { it == CheckInState.Pending || it == CheckInState.Active || it == CheckInState.Ready }
                .map {
                    when (it) {
                        CheckInState.Pending -> ActionOnlyNavDirections(R.id.toCheckInLoading)
                        CheckInState.Active -> ActionOnlyNavDirections(R.id.toCheckedIn)
                        else -> FeatureRoutes.paymentFeature()
                    }
                },
        )
}
