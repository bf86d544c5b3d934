/*
 * Companion factories that build navigation directions: one to the voucher details screen with a
 * bottom background offset, one to the unwrap screen with a wiggle-skip flag.
 */
package app.voucher.unwrap

import androidx.navigation.NavDirections
import app.gifts.VoucherScreens

class VoucherUnwrapActions {
    companion object {
        fun createBottomTranslation(id: Long, bottomBackgroundTranslateY: Float): NavDirections =
            VoucherScreens.toVoucherDetailsScreen(id, bottomBackgroundTranslateY)

        fun createSkipWiggle(id: Long, skipWiggleAnimation: Boolean): NavDirections =
            VoucherScreens.toVoucherUnwrapScreen(id, skipWiggleAnimation)
    }
}
