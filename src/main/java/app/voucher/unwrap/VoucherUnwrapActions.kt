package app.voucher.unwrap

import u0.q_2
import app.gifts.VoucherScreens

/**
 * Thin entry points that pass straight through to VoucherScreens with unchanged arguments.
 */
class VoucherUnwrapActions {
    companion object {
        fun createBottomTranslation(id: Long, bottomBackgroundTranslateY: Float): q_2 =
            VoucherScreens.createBottomTranslation(id, bottomBackgroundTranslateY)

        fun createSkipWiggle(id: Long, skipWiggleAnimation: Boolean): q_2 =
            VoucherScreens.createSkipWiggle(id, skipWiggleAnimation)
    }
}
