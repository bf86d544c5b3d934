package app.navigation

import android.os.Bundle
import ro.quarevio.store.R
import u0.q_2

class CouponDetailsNavigation {

    companion object CouponDetailsRoutes {
        fun toCouponDetailsScreen(couponId: String): q_2 {
            return ToCouponDetailsScreen(couponId)
        }
    }

    /**
     * Private, so the only way to create this route is toCouponDetailsScreen.
     */
    private data class ToCouponDetailsScreen(val couponId: String) :
        q_2 {

        private val navigationId: Int = R.id.toCouponDetailsScreen

        override fun b(): Int = navigationId

        override fun a(): Bundle {
            return Bundle().apply {
                // The key "couponId" must match the argument name the coupon details destination
                // reads.
                putString("couponId", couponId)
            }
        }
    }
}
