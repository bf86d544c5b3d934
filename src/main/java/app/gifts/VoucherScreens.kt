/*
 * Builds navigation directions to the voucher details and unwrap screens. The companion factories
 * return the NavDirections interface, so callers never see the private data classes, which pair a
 * navigation action id with a Bundle of that screen's arguments.
 */
package app.gifts

import android.os.Bundle
import androidx.navigation.NavDirections

class VoucherScreens {
    companion object {
        fun toVoucherDetailsScreen(
            id: Long,
            bottomBackgroundTranslateY: Float
        ): NavDirections = ToVoucherDetailsScreen(id, bottomBackgroundTranslateY)

        fun toVoucherUnwrapScreen(id: Long, skipWiggleAnimation: Boolean): NavDirections =
            ToVoucherUnwrapScreen(id, skipWiggleAnimation)
    }

    /**
     * Equality covers both fields, as in any data class, and getArguments builds a fresh Bundle on
     * every call.
     */
    private data class ToVoucherDetailsScreen(val id: Long, val bottomBackgroundTranslateY: Float) :
        NavDirections {
        // NavDirections of navigation 2.3 is a Java interface: its members are overridden as functions.
        override fun getArguments(): Bundle =
                Bundle().apply {
                    // The receiving screen looks up its arguments by these key strings, so they
                    // must match its argument names.
                    putLong("id", id)
                    putFloat("bottomBackgroundTranslateY", bottomBackgroundTranslateY)
                }

        override fun getActionId(): Int =
            NavIds.voucherDetailsScreen
    }

    private data class ToVoucherUnwrapScreen(
        val id: Long,
        val skipWiggleAnimation: Boolean
    ) : NavDirections {
        override fun getArguments(): Bundle =
                Bundle().apply {
                    putLong("id", id)
                    putBoolean("skipWiggleAnimation", skipWiggleAnimation)
                }

        override fun getActionId(): Int =
            NavIds.voucherUnwrapScreen
    }
}
