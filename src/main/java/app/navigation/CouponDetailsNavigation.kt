/*
 * Builds a navigation action to the coupon details screen, putting the coupon id into the bundle
 * under "couponId"; a private field holds the action id and getActionId returns it.
 */
package app.navigation

import android.os.Bundle
import ro.quarevio.store.R
import androidx.navigation.NavDirections

class CouponDetailsNavigation {

    companion object CouponDetailsRoutes {
        fun toCouponDetailsScreen(couponId: String): NavDirections {
            return ToCouponDetailsScreen(couponId)
        }
    }

    /**
     * As a data class, two instances with the same coupon id are equal.
     */
    private data class ToCouponDetailsScreen(val couponId: String) :
        NavDirections {

        private val navigationId: Int = R.id.toCouponDetailsScreen

        override fun getActionId(): Int = navigationId

        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("couponId", couponId)
            }
        }
    }
}
