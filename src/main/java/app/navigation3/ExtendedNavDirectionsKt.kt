/*
 * Extension helpers wrap NavDirections into ExtendedNavDirections with extras, options, transition
 * settings, a full argument set or a start destination. Other helpers navigate a NavController
 * with such a wrapper and read the start.action and start.destination keys back from a Bundle. The
 * key strings read here are the same ones ExtendedNavDirectionsArgs.toBundle writes.
 */
package app.navigation3

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.ixtafen.core.navigation.transitions.TransitionSettings

fun NavDirections.withExtras(
    extras: Navigator.Extras? = null,
    options: NavOptions? = null,
    transitionSettings: TransitionSettings? = null
): ExtendedNavDirections {
    val args =
        ExtendedNavDirectionsArgs(
            extras, options, transitionSettings
        )
    return ExtendedNavDirections(this, args)
}

/**
 * Uses the id-based navigate overload so the options and extras held beside the directions reach
 * the controller. The merged arguments already carry any start keys.
 */
fun NavController.navigateWithExtendedArgs(directions: ExtendedNavDirections) = navigate(
    directions.actionId,
    directions.arguments,
    directions.extendedArgs.options,
    directions.extendedArgs.extras
)

@Suppress("unused")
fun NavDirections.withStartDestination(
    @IdRes destinationId: Int,
    args: Bundle?
): ExtendedNavDirections {
    val extendedArgs =
        ExtendedNavDirectionsArgs(args = args, startDestination = destinationId)
    return ExtendedNavDirections(this, extendedArgs)
}

/**
 * Only the NavOptions travel beside the directions; null keeps the destination's own options.
 */
fun NavDirections.withOptions(options: NavOptions? = null): ExtendedNavDirections =
    withExtras(options = options)

fun NavDirections.withArgs(args: ExtendedNavDirectionsArgs): ExtendedNavDirections {
    return ExtendedNavDirections(this, args)
}

fun Bundle.hasStartAction() = containsKey("start.action")
fun Bundle.hasStartDestination() = containsKey("start.destination")

val NavDirections.launchSameOnTop: Boolean get() = arguments.getBoolean("flag.launchSameFragmentOnTop", false)
/**
 * containsKey is checked first because getInt returns 0 for a missing key, which could not be told
 * apart from a real id.
 */
fun Bundle.getStartAction(): Int? {
    return if (hasStartAction()) getInt("start.action") else null
}
fun Bundle.getStartDestination(): Int? {
    return if (hasStartDestination()) getInt("start.destination") else null
}
