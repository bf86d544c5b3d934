package app.nav.transitions

import app.tallerio.TallerioOverviewFragmentArgs
import app.navigation3.ExtendedNavDirectionsArgs
import com.ixtafen.core.navigation.transitions.TransitionSettings

object TransitionFactory {

    /**
     * Builds navigation args for the tallerio overview screen; by default the toolbar is shown
     * without a close button and the tab bar is hidden.
     */
    fun createTransition(
            transitionSettings: TransitionSettings?,
            showToolbar: Boolean = true,
            showToolbarCloseButton: Boolean = false,
            showTabbar: Boolean = false): ExtendedNavDirectionsArgs {
        // Argument order must match the TallerioOverviewFragmentArgs constructor: toolbar, close
        // button, tab bar.
        val bundle = TallerioOverviewFragmentArgs(
                showToolbar, showToolbarCloseButton, showTabbar).toBundle()
        return ExtendedNavDirectionsArgs(
                transitionSettings = transitionSettings,
                args = bundle)
    }
}
