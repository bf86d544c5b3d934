/*
 * Builds navigation arguments that open the stamp cards destination. The chosen TelleNiaTab goes
 * into the overview fragment's argument bundle, along with the caller's transition settings.
 */
package app.tellenia.nav

import app.navigation3.ExtendedNavDirectionsArgs
import app.tellenia.WeldeTorIds
import app.tellenia.overview.TelleNiaOverviewFragmentArgs
import com.ixtafen.core.navigation.transitions.TransitionSettings
import com.ixtafen.tellenia.overview.TelleNiaTab

object TelleNiaNavigation {

    fun createTelleNiaDestination(
        tab: TelleNiaTab,
        transitionSettings: TransitionSettings,
    ): ExtendedNavDirectionsArgs {
        // This holds no state, and each call returns a new args object.
        return ExtendedNavDirectionsArgs(
            startDestination = WeldeTorIds.stamp_cards_destination,
            args = TelleNiaOverviewFragmentArgs(tab).toBundle(),
            transitionSettings = transitionSettings
        )
    }

}
