package app.vouchers.details

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the voucher details screen, under the keys that
 * app.gifts.VoucherScreens.toVoucherDetailsScreen writes: the voucher id (required) and the bottom
 * background's offset (0 when not given).
 */
data class VoucherDetailsFragmentArgs(
    val id: Long,
    val bottomBackgroundTranslateY: Float = 0f
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putLong("id", id)
        putFloat("bottomBackgroundTranslateY", bottomBackgroundTranslateY)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoucherDetailsFragmentArgs {
            bundle.classLoader = VoucherDetailsFragmentArgs::class.java.classLoader
            val id: Long = when {
                bundle.containsKey("id") -> bundle.getLong("id")
                else -> throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val offset = if (bundle.containsKey("bottomBackgroundTranslateY")) {
                bundle.getFloat("bottomBackgroundTranslateY")
            } else 0f
            return VoucherDetailsFragmentArgs(id, offset)
        }
    }
}
