/*
 * Carries three required toolbar and tab-bar flags for the overview screen as navigation
 * arguments. toBundle writes them under fixed keys and fromBundle reads the same keys back, so the
 * key strings in both must match. equals, hashCode and toString compare and print all three flags.
 */
package app.tallerio

import android.os.Bundle
import androidx.navigation.NavArgs

class TallerioOverviewFragmentArgs(
    private val showToolbar: Boolean,
    private val showToolbarCloseButton: Boolean,
    private val showTabbar: Boolean
) : NavArgs {

    /**
     * Every flag is always written, so a bundle built here passes the presence checks in
     * fromBundle.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putBoolean("showToolbar", showToolbar)
            putBoolean("showToolbarCloseButton", showToolbarCloseButton)
            putBoolean("showTabbar", showTabbar)
        }
    }

    fun getShowTabbar(): Boolean {
        return showTabbar
    }

    fun getShowToolbar(): Boolean {
        return showToolbar
    }

    fun getShowToolbarCloseButton(): Boolean {
        return showToolbarCloseButton
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as TallerioOverviewFragmentArgs

        if (showToolbar != other.showToolbar) return false
        if (showToolbarCloseButton != other.showToolbarCloseButton) return false
        if (showTabbar != other.showTabbar) return false

        return true
    }

    /**
     * Folds the flags in declaration order with multiplier 31; with all three true the result is
     * 1, then 32, then 993.
     */
    override fun hashCode(): Int {
        var result = if (showToolbar) 1 else 0
        result = 31 * result + if (showToolbarCloseButton) 1 else 0
        result = 31 * result + if (showTabbar) 1 else 0
        return result
    }

    override fun toString(): String {
        return "TallerioOverviewFragmentArgs(showToolbar=$showToolbar, showToolbarCloseButton=$showToolbarCloseButton, showTabbar=$showTabbar)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TallerioOverviewFragmentArgs {
            // Set before reading so the bundle unparcels with this class's loader.
            bundle.classLoader = TallerioOverviewFragmentArgs::class.java.classLoader
            
            // getBoolean alone would return false for an absent key, so presence is checked first
            // to tell a missing argument from a false one. The first missing key throws
            // IllegalArgumentException.
            if (!bundle.containsKey("showToolbar")) {
                throw IllegalArgumentException("Required argument \"showToolbar\" is missing and does not have an android:defaultValue")
            }
            val showToolbar = bundle.getBoolean("showToolbar")

            if (!bundle.containsKey("showToolbarCloseButton")) {
                throw IllegalArgumentException("Required argument \"showToolbarCloseButton\" is missing and does not have an android:defaultValue")
            }
            val showToolbarCloseButton = bundle.getBoolean("showToolbarCloseButton")

            if (!bundle.containsKey("showTabbar")) {
                throw IllegalArgumentException("Required argument \"showTabbar\" is missing and does not have an android:defaultValue")
            }
            val showTabbar = bundle.getBoolean("showTabbar")

            return TallerioOverviewFragmentArgs(showToolbar, showToolbarCloseButton, showTabbar)
        }
    }
}
