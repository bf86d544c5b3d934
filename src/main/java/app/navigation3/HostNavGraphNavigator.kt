package app.navigation3

import androidx.navigation.NavBackStackEntry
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
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        // Only the first entry is used; a graph entry is expected.
        val entry = entries[0]
        val destination = entry.destination as NavGraph
        // The host graph itself is left alone; a nested graph gets its navigator's start
        // destination set from the entry arguments before the base class enters it.
        if (destination.id != navigator.getHostId()) {
            val bundle = entry.arguments
            navigator.getNavigator(destination.id).let {
                AppLogger.debug("Navigating to %s with args: %s", it.getScreenName(), bundle)
                it.applyStartDestination(destination, bundle)
            }
        }
        super.navigate(entries, navOptions, navigatorExtras)
    }

}
