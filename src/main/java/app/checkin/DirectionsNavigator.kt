package app.checkin

import app.navigation3.BackStackResultHost
import com.ixtafen.dalnevio.DalneVioCode
import factory.AppNavigation

/**
 * Hands a scanned check-in code to the app's navigation, so the scanner screen stays unaware of
 * destination routes.
 */
class DirectionsNavigator(
    private val appDirectionsProvider: AppNavigation
) : BackStackResultHost() {
    fun openDirections(code: DalneVioCode) {
        navigate(appDirectionsProvider.openDalneVio(code))
    }
}
