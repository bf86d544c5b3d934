/*
 * Registered under the name "navigation" so that a nested graph other than the host graph gets its
 * own handling first. Before such a graph is entered, its result host receives the graph and
 * arguments through applyStartDestination. Navigation then proceeds through NavGraphNavigator
 * unchanged.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import logging.AppLogger

@Navigator.Name("navigation")
class HostNavGraphNavigator(
    private val navigator: NavHostNavigator,
    navigatorProvider: NavigatorProvider
) : NavGraphNavigator(navigatorProvider) {

    override fun navigate(
        destination: NavGraph,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // The host graph itself is never looked up through getNavigator; only nested graphs are.
        if (destination.id != navigator.getHostId()) {
            val bundle = args
            navigator.getNavigator(destination.id).let {
                AppLogger.debug("Navigating to %s with args: %s", it.screenName, bundle)
                it.applyStartDestination(destination, bundle)
            }
        }
        return super.navigate(destination, args, navOptions, navigatorExtras)
    }

}
