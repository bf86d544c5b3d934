/*
 * Builds navigation directions that open the auth fragment as the start destination, packing the
 * auth config and the keyboard flag into its arguments.
 */
package app.auth

import app.navigation3.ExtendedNavDirectionsArgs
import auth.AuthResources
import com.ixtafen.auth.presentation.AuthFragment
import com.ixtafen.core.auth.AuthConfig

object AuthScreenFactory {

    fun createAuthFragment(
        authConfig: AuthConfig,
        autoShowKeyboard: Boolean = false
    ): ExtendedNavDirectionsArgs {
        return ExtendedNavDirectionsArgs(
            startDestination = AuthResources.fragmentId,
            args = AuthFragment.createArguments(authConfig, autoShowKeyboard)
        )
    }
}
