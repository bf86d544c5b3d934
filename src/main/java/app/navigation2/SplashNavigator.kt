/*
 * Navigates from the splash graph to the dashboard, passing a default screen state from
 * ScreenStateFactory as the arguments of the dashboard directions.
 */
package app.navigation2

import app.navigation.DashboardNavigation
import app.navigation3.BackStackResultHost
import app.navigation3.withArgs
import app.sandbox.ScreenStateFactory
import javax.inject.Inject

class SplashNavigator @Inject constructor() : BackStackResultHost() {

  fun navigateToStart() {
    val directions = DashboardNavigation.factory.createDashboardDirections()
    val fragment = ScreenStateFactory.createDefaultState()
    navigate(directions.withArgs(fragment))
  }
}
