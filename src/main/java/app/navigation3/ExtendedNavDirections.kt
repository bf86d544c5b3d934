/*
 * Wraps a NavDirections with ExtendedNavDirectionsArgs. It keeps the wrapped action id and merges
 * both argument bundles.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections

class ExtendedNavDirections(
    private val navDirections: NavDirections,
    val extendedArgs: ExtendedNavDirectionsArgs,
) : NavDirections {

    private val actionId: Int = navDirections.actionId

    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle {
        return Bundle().apply {
            navDirections.arguments.also(::putAll)
            // Copied after the wrapped arguments, so a key present in both bundles ends up with
            // the extended value.
            extendedArgs.toBundle().also(::putAll)
        }
    }

    override fun toString(): String {
        return "ExtendedNavDirections(navDirections=$navDirections, extendedArgs=$extendedArgs)"
    }


}
