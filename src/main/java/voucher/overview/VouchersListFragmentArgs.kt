/*
 * Holds the single navigation argument showToolbar. It writes the value to a Bundle and reads it
 * back under the same key, with false when the key is missing.
 */
package voucher.overview

import android.os.Bundle
import androidx.navigation.NavArgs

data class VouchersListFragmentArgs(val showToolbar: Boolean = false) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showToolbar", this.showToolbar)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VouchersListFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = VouchersListFragmentArgs::class.java.classLoader

            // A missing key gives false, matching the constructor default.
            val showToolbar: Boolean = if (bundle.containsKey("showToolbar")) {
                 bundle.getBoolean("showToolbar")
            } else {
                false
            }

            return VouchersListFragmentArgs(showToolbar)
        }
    }
}
