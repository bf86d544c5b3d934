/*
 * Builds navigation arguments that carry the given transition settings and always start at the
 * bonus overview screen destination.
 */
package app.nav.transition

import app.navigation3.ExtendedNavDirectionsArgs
import ro.quarevio.store.R
import com.ixtafen.core.navigation.transitions.TransitionSettings

object TransitionFactory {

    public fun create(transitionSettings: TransitionSettings): ExtendedNavDirectionsArgs {
        return ExtendedNavDirectionsArgs(
            transitionSettings = transitionSettings,
            startDestination = R.id.bonusOverviewScreen
        )
    }

}
