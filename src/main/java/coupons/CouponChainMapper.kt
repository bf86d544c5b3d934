package coupons

import app.coupons.Coupon
import com.ixtafen.stores.domain.Chain

/**
 * The chain a coupon row shows: the coupon's first chain, or, while its chains are not looked up
 * (or the look-up failed), one that carries only the first chain id.
 */
object CouponChainMapper {
    fun chain(coupon: Coupon<*>): Chain =
        coupon.chains.firstOrNull() ?: Chain(id = coupon.chainIds.firstOrNull().orEmpty(), name = "", rank = 0)
}
