package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections

class ExtendedNavDirections(
    private val navDirections: NavDirections,
    val extendedArgs: ExtendedNavDirectionsArgs,
) : NavDirections {

    override val actionId: Int = navDirections.actionId

    /**
     * A new Bundle on every read: base arguments first, then extended args, so on duplicate keys
     * the extended values win.
     */
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                navDirections.arguments.also(::putAll)
                extendedArgs.toBundle().also(::putAll)
            }
        }

    override fun toString(): String {
        return "ExtendedNavDirections(navDirections=$navDirections, extendedArgs=$extendedArgs)"
    }


}
