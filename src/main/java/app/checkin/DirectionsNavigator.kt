/*
 * An app-scoped navigator that turns a DalneVioCode into an AppNavigation destination and passes
 * it to the inherited navigate.
 */
package app.checkin

import app.di.AppScope
import app.navigation3.BackStackResultHost
import com.ixtafen.dalnevio.DalneVioCode
import factory.AppNavigation
import javax.inject.Inject

@AppScope
class DirectionsNavigator @Inject constructor(
    private val appDirectionsProvider: AppNavigation
) : BackStackResultHost() {
    fun openDirections(code: DalneVioCode) {
        navigate(appDirectionsProvider.openDalneVio(code))
    }
}
