package app.injection

import androidx.navigation.NavDirections
import app.checkin2.CheckInState
import app.checkin2.CheckInStateStore
import app.di.AuthScope
import app.navigation3.BackStackResultHost
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The POS check-in graph's navigator (dalneVioNavGraph, wired by the dashboard's NavGraphHost):
 * the check-in screens register their close handling on it (back press), and a check-in that is
 * closed leaves the check-in screens (the back stack is popped to where the check-in started).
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
        )
}
