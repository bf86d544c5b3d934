/*
 * Holds extra navigation data that travels beside directions. Extras and NavOptions stay as fields
 * for the caller to hand to navigate. Transition settings, a plain argument bundle and optional
 * start destination or start action ids are flattened into one Bundle by toBundle. Equality and
 * hashing cover all six fields.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.ixtafen.core.navigation.transitions.TransitionSettings
import app.transition.setTransitionSettings

class ExtendedNavDirectionsArgs(
    val extras: Navigator.Extras? = null,
    val options: NavOptions? = null,
    private val transitionSettings: TransitionSettings? = null,
    private val args: Bundle? = null,
    val startDestination: Int? = null,
    val startAction: Int? = null,
) {
    fun toBundle(): Bundle {
        return Bundle().apply {
            // Applied before args, so any key in args with the same name replaces what is written
            // here.
            setTransitionSettings(transitionSettings)
            args?.let(::putAll)
            // A null id leaves its key absent, which is how hasStartDestination and hasStartAction
            // tell "not set" from a real id.
            startDestination?.let { startDestination ->
                putInt("start.destination", startDestination)
            }
            startAction?.let { startAction ->
                putInt("start.action", startAction)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtendedNavDirectionsArgs) return false

        if (extras != other.extras) return false
        if (options != other.options) return false
        if (transitionSettings != other.transitionSettings) return false
        if (args != other.args) return false
        if (startDestination != other.startDestination) return false
        if (startAction != other.startAction) return false

        return true
    }

    /**
     * Combines the six fields with the usual 31 multiplier and uses 0 for a null field. This
     * matches exactly the fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = extras?.hashCode() ?: 0
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + (transitionSettings?.hashCode() ?: 0)
        result = 31 * result + (args?.hashCode() ?: 0)
        result = 31 * result + (startDestination?.hashCode() ?: 0)
        result = 31 * result + (startAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExtendedNavDirectionsArgs(extras=$extras, options=$options, transitionSettings=$transitionSettings, args=$args, startDestination=$startDestination, startAction=$startAction)"
    }
}
