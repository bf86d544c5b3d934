/*
 * Holds the unwrap screen's navigation arguments and converts them to and from a Bundle under the
 * keys "id" and "skipWiggleAnimation"; toBundle and fromBundle share these keys, so renaming one
 * means renaming the other.
 */
package app.voucher.unwrap

import android.os.Bundle
import androidx.navigation.NavArgs

data class VoucherUnwrapFragmentArgs(
    val id: Long,
    val skipWiggleAnimation: Boolean = false
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putLong("id", id)
        putBoolean("skipWiggleAnimation", skipWiggleAnimation)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoucherUnwrapFragmentArgs {
            bundle.classLoader = VoucherUnwrapFragmentArgs::class.java.classLoader
            // A missing id throws IllegalArgumentException, while a missing skipWiggleAnimation
            // falls back to false, matching the constructor default.
            val id: Long = when {
                bundle.containsKey("id") -> bundle.getLong("id")
                else -> throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val skipWiggleAnimation = if (bundle.containsKey("skipWiggleAnimation")) {
                bundle.getBoolean("skipWiggleAnimation")
            } else false
            return VoucherUnwrapFragmentArgs(id, skipWiggleAnimation)
        }
    }
}
